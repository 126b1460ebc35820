package unnamed;

public final class IntrinsicMeasureNode2 extends LayoutMeasurable
{

    public IntrinsicMeasureNode2(LayoutCoordinates layoutcoordinates)
    {
        super(layoutcoordinates);
    }

    @Override
    public final int calculateAlignment(AlignmentLine alignmentline)
    {
        MeasurePolicy lookaheaddelegate = coordinator.layoutNode.layoutDelegate.lookaheadDelegate;
        AlignmentLines alignmentlines = lookaheaddelegate.alignmentLines;
        // While not placing, the use of alignment lines is recorded for measure or layout; dirty
        // lines during a lookahead measure force a new measure and layout.
        if(!lookaheaddelegate.placing)
    	{
            Lookahead passDelegate = lookaheaddelegate.passDelegate;
	        if(passDelegate.state == LookaheadState.LookaheadMeasuring)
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
        LookaheadNode nodecoordinator = lookaheaddelegate.innerCoordinator().lookaheadNode;
        // The old flag is kept so that forcing placingForAlignment for layoutChildren can be
        // undone afterwards.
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
        Integer integer = (Integer)alignmentlines.values.get(alignmentline);
        int i;
        if(integer != null)
        	i = integer;
        else
        	i = Integer.MIN_VALUE;
        alignmentCache.record(i, alignmentline);
        return i;
    }

    @Override
    public final int dpToPx(int i)
    {
        NodeRegistry nodecoordinator = coordinator.layoutNode.intrinsicsPolicy();
        IntrinsicPolicy policy = nodecoordinator.policy();
        LayoutNode layoutnode = (LayoutNode)nodecoordinator.node;
        return policy.dpToPx(layoutnode.owner.density, layoutnode.children(), i);
    }

    @Override
    public final void onMeasureResultChanged()
    {
        MeasurePolicy lookaheaddelegate = coordinator.layoutNode.layoutDelegate.lookaheadDelegate;
        lookaheaddelegate.notifyMeasureResultChanged();
    }

    @Override
    public final int spToPx(int i)
    {
        NodeRegistry nodecoordinator = coordinator.layoutNode.intrinsicsPolicy();
        IntrinsicPolicy policy = nodecoordinator.policy();
        LayoutNode layoutnode = (LayoutNode)nodecoordinator.node;
        return policy.spToPx(layoutnode.owner.density, layoutnode.children(), i);
    }

    @Override
    public final int pxToDp(int i)
    {
        NodeRegistry nodecoordinator = coordinator.layoutNode.intrinsicsPolicy();
        IntrinsicPolicy policy = nodecoordinator.policy();
        LayoutNode layoutnode = (LayoutNode)nodecoordinator.node;
        return policy.pxToDp(layoutnode.owner.density, layoutnode.children(), i);
    }

    @Override
    public final int pxToSp(int i)
    {
        NodeRegistry nodecoordinator = coordinator.layoutNode.intrinsicsPolicy();
        IntrinsicPolicy policy = nodecoordinator.policy();
        LayoutNode layoutnode = (LayoutNode)nodecoordinator.node;
        return policy.pxToSp(layoutnode.owner.density, layoutnode.children(), i);
    }

    @Override
    public final MeasureResult toDpSize(long l)
    {
        applyConstraints(l);
        LayoutCoordinates coordinates = this.coordinator;
        ObjectVector vector = coordinates.layoutNode.childrenVector();
        Object children[] = vector.content;
        int count = vector.size;
        // Children start as unused by the parent; the measure below marks the ones it actually
        // uses.
        for(int i = 0; i < count; i++)
        {
            MeasurePolicy lookaheaddelegate = ((LayoutNode)children[i]).layoutDelegate.lookaheadDelegate;
            lookaheaddelegate.measuredByParent = UsageByParent.NotUsed;
        }

        LayoutNode layoutNode = coordinates.layoutNode;
        setMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.children(), l));
        return this;
    }

}
