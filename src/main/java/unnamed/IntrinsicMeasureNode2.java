/*
 * Lookahead-pass coordinator for a layout node that answers alignment-line, intrinsic-size and
 * measure requests from the node's lookahead state and policies. Despite their names, dpToPx,
 * spToPx, pxToDp and pxToSp return min intrinsic width, min intrinsic height, max intrinsic width
 * and max intrinsic height from the intrinsics policy, given the node's child measurables and the
 * passed size. toDpSize measures with the node's measure policy and returns this wrapper as the
 * result. onMeasureResultChanged is forwarded to the lookahead pass.
 */
package unnamed;

public final class IntrinsicMeasureNode2 extends LookaheadNodeWrapper
{

    public IntrinsicMeasureNode2(Coordinator layoutcoordinates)
    {
        super(layoutcoordinates);
    }

    @Override
    public final int alignmentLine(AlignmentLine alignmentline)
    {
        LookaheadPass lookaheaddelegate = layoutNode.node.layoutDelegate.lookaheadPass;
        AlignmentLines alignmentlines = lookaheaddelegate.alignmentLines;
        // Outside placement, a query records whether alignment lines were read during measure or
        // during layout; during lookahead measuring with dirty lines it also marks measure and
        // layout pending.
        if(!lookaheaddelegate.placing)
    	{
            LayoutDelegate passDelegate = lookaheaddelegate.passDelegate;
	        if(passDelegate.layoutState == LayoutStage.LookaheadMeasuring)
	        {
	            alignmentlines.usedDuringMeasure = true;
	            if(alignmentlines.dirty)
	            {
	                passDelegate.measurePending = true;
	                passDelegate.layoutPending = true;
	            }
	        } else
	        {
	        	alignmentlines.usedDuringLayout = true;
	        }
    	}
        LookaheadNodeWrapper nodecoordinator = lookaheaddelegate.innerCoordinator().lookaheadNode;
        // The inner node's placingForAlignment is saved, forced to true while layoutChildren runs,
        // then restored; a null saved value, when no inner node existed, restores false.
        Boolean flag;
        if(nodecoordinator != null)
        	flag = nodecoordinator.placingForAlignment;
        else
        	flag = null;
        nodecoordinator = lookaheaddelegate.innerCoordinator().lookaheadNode;
        if(nodecoordinator != null)
        	nodecoordinator.placingForAlignment = true;
        lookaheaddelegate.layoutChildren();
        nodecoordinator = lookaheaddelegate.innerCoordinator().lookaheadNode;
        if(nodecoordinator != null)
        {
            // restore the previous flag value
            nodecoordinator.placingForAlignment = flag != null ? flag.booleanValue() : false;
        }
        // A line that has no stored value yields Integer.MIN_VALUE; the result, found or not, is
        // put into scratch together with the line.
        Integer integer = (Integer)alignmentlines.values.get(alignmentline);
        int i;
        if(integer != null)
        	i = integer;
        else
        	i = Integer.MIN_VALUE;
        scratch.put(i, alignmentline);
        return i;
    }

    @Override
    public final int dpToPx(int i)
    {
        NodeRegistry nodecoordinator = layoutNode.node.intrinsicsPolicy();
        ComposerState policy = nodecoordinator.policy();
        LayoutNode layoutnode = (LayoutNode)nodecoordinator.node;
        return policy.minIntrinsicWidth(this, layoutnode.getChildMeasurables(), i);
    }

    @Override
    public final void onMeasureResultChanged()
    {
        LookaheadPass lookaheaddelegate = layoutNode.node.layoutDelegate.lookaheadPass;
        lookaheaddelegate.notifyMeasureResultChanged();
    }

    @Override
    public final int spToPx(int i)
    {
        NodeRegistry nodecoordinator = layoutNode.node.intrinsicsPolicy();
        ComposerState policy = nodecoordinator.policy();
        LayoutNode layoutnode = (LayoutNode)nodecoordinator.node;
        return policy.minIntrinsicHeight(this, layoutnode.getChildMeasurables(), i);
    }

    @Override
    public final int pxToDp(int i)
    {
        NodeRegistry nodecoordinator = layoutNode.node.intrinsicsPolicy();
        ComposerState policy = nodecoordinator.policy();
        LayoutNode layoutnode = (LayoutNode)nodecoordinator.node;
        return policy.maxIntrinsicWidth(this, layoutnode.getChildMeasurables(), i);
    }

    @Override
    public final int pxToSp(int i)
    {
        NodeRegistry nodecoordinator = layoutNode.node.intrinsicsPolicy();
        ComposerState policy = nodecoordinator.policy();
        LayoutNode layoutnode = (LayoutNode)nodecoordinator.node;
        return policy.maxIntrinsicHeight(this, layoutnode.getChildMeasurables(), i);
    }

    @Override
    public final MeasureResult toDpSize(long l)
    {
        // Constraints are stored first, then every child's measuredByParent is reset to NotUsed
        // before the measure policy runs with the same constraints.
        setMeasurementConstraints(l);
        Coordinator coordinates = this.layoutNode;
        ObjectVector vector = coordinates.node.getChildren();
        Object children[] = vector.content;
        int count = vector.size;
        for(int i = 0; i < count; i++)
        {
            LookaheadPass lookaheaddelegate = ((LayoutNode)children[i]).layoutDelegate.lookaheadPass;
            lookaheaddelegate.measuredByParent = UsageByParent.NotUsed;
        }

        LayoutNode layoutNode = coordinates.node;
        setMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.getChildMeasurables(), l));
        return this;
    }

}
