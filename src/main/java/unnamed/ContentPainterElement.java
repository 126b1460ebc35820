/*
 * Modifier element for an image that is loaded and then painted. getNode and attach copy its
 * fields into a ContentPainterNode and hand over the request only when it really differs. The node
 * then loads the request and draws the result. Request equality goes through equalityDelegate in
 * both attach and equals, so a recomposition with an equal model neither restarts the load nor
 * counts as a changed element.
 */
package unnamed;

/**
 * Element of a modifier that loads an image request through its runner and draws the image sized
 * and placed like PainterElement; see ContentPainterNode. Requests count as equal when the model
 * equality delegate says so, so an unchanged model is not loaded again.
 */
public final class ContentPainterElement extends BaseStateHolder {
    public final ProcessorSession request;
    public final ImageLoaderWrapper loader;
    public final EqualityDelegate equalityDelegate;
    public final ActionCallback2 transform;
    public final ActionCallback2 onState;
    public final Alignment alignment;
    public final ScaleRule contentScale;
    public final PreviewHandler previewHandler;
    public final String contentDescription;

    public ContentPainterElement(ProcessorSession request, ImageLoaderWrapper loader, EqualityDelegate equalityDelegate, ActionCallback2 transform,
            ActionCallback2 onState, Alignment alignment, ScaleRule contentScale, PreviewHandler previewHandler, String contentDescription) {
        this.request = request;
        this.loader = loader;
        this.equalityDelegate = equalityDelegate;
        this.transform = transform;
        this.onState = onState;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.previewHandler = previewHandler;
        this.contentDescription = contentDescription;
    }

    /**
     * A new node is filled through attach, so creation and update go through one path.
     */
    @Override
    public FocusNode getNode() {
        ContentPainterNode node = new ContentPainterNode();
        attach(node);
        return node;
    }

    @Override
    public void attach(FocusNode focusNode) {
        ContentPainterNode node = (ContentPainterNode) focusNode;
        node.loader = loader;
        node.transform = transform;
        node.onState = onState;
        node.alignment = alignment;
        node.contentScale = contentScale;
        // Alpha is reset to full opacity on every update.
        node.alpha = 1.0F;
        // A node with no request, or with one the delegate calls different, gets the new request
        // and a fresh load. Otherwise only a relayout is asked for, so changed alignment, scale or
        // callbacks take effect without loading again.
        if (node.request == null || !equalityDelegate.equals(node.request, request)) {
            node.setRequest(request);
        } else {
            NodeInvalidation.invalidate(node);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ContentPainterElement)) {
            return false;
        }
        ContentPainterElement o = (ContentPainterElement) other;
        // Requests and the delegate itself are compared through equalityDelegate, and nullable
        // fields through Objects.equals.
        return equalityDelegate.equals(request, o.request) && loader.equals(o.loader) && equalityDelegate.equals(o.equalityDelegate)
                && java.util.Objects.equals(transform, o.transform) && java.util.Objects.equals(onState, o.onState) && alignment.equals(o.alignment)
                && contentScale.equals(o.contentScale) && java.util.Objects.equals(previewHandler, o.previewHandler)
                && java.util.Objects.equals(contentDescription, o.contentDescription);
    }

    @Override
    public int hashCode() {
        // The request is hashed by the delegate, so requests that the delegate calls equal give
        // equal hashes. Fields left out of the hash are still compared in equals, which keeps the
        // two consistent.
        int result = equalityDelegate.hashCode(request);
        result = result * 31 + loader.hashCode();
        result = result * 31 + alignment.hashCode();
        result = result * 31 + contentScale.hashCode();
        return result * 31 + java.util.Objects.hashCode(contentDescription);
    }
}
