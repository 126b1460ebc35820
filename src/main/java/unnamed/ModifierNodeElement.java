/*
 * Modifier element holding one ActionCallback2: getNode makes a CallbackNode for it, attach puts
 * it into an existing CallbackNode, and createState runs it on a fresh SemanticsConfig with
 * merging off and skipChildren on.
 */
package unnamed;

public final class ModifierNodeElement extends BaseStateHolder implements ModifierElementMarker
{
    public final ActionCallback2 delegate;

    public ModifierNodeElement(ActionCallback2 callback2)
    {
    	delegate = callback2;
    }

    @Override
    public final FocusNode getNode()
    {
        return new CallbackNode(delegate, false, true);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof ModifierNodeElement))
        	return false;
        ActionCallback2 modifiernodeelement = ((ModifierNodeElement)obj).delegate;
        // Two elements are equal only when they hold the very same callback instance, while
        // hashCode uses the callback's own hashCode.
        return (delegate == modifiernodeelement);
    }

    @Override
    public final SemanticsConfig createState()
    {
        SemanticsConfig scopestate = new SemanticsConfig();
        scopestate.merging = false;
        scopestate.skipChildren = true;
        delegate.invoke(scopestate);
        return scopestate;
    }

    @Override
    public final void attach(FocusNode node)
    {
        CallbackNode focusinvalidationmanager = (CallbackNode)node;
        focusinvalidationmanager.callback = delegate;
    }

    @Override
    public final int hashCode()
    {
        return delegate.hashCode();
    }

    
}
