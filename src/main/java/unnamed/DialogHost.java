/*
 * Connects a dialog composable to an Android Dialog whose content view is a ComposeView. The
 * caller calls update or updateParameters on each composition and getValue afterwards to set the
 * content into the view. Remembering the host shows the dialog; forgetting or abandoning it
 * dismisses the dialog and disposes the view's composition. A cancel by back key or outside touch
 * calls onDismiss, so update must have set it before the dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The window of a dialog composable: an Android dialog whose view composes the content under the
 * recomposer and the composition locals of the composition that opened it. It shows when it is
 * remembered and goes away when it is forgotten; the back key or a touch outside, as the options
 * allow, calls onDismiss.
 */
public final class DialogHost implements RememberObserver, DialogInterface.OnCancelListener, ValueProvider {
    public final Dialog dialog;
    public final ComposeView view;
    public ValueProvider onDismiss;
    public DialogOptions options;
    public ComposableLambda content;

    public DialogHost(Context context, Recomposer recomposer, CompositionLocalMap locals) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = new ComposeView(context);
        // Parenting to recomposer ties the view's composition to the caller's. parentLocals passes
        // the caller's composition locals down to it.
        view.setParentCompositionContext(recomposer);
        view.parentLocals = locals;
        dialog.setContentView(view);
        dialog.setOnCancelListener(this);
        // With a transparent window background, the composed content decides the dialog's look.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Takes the newest callback, options and content of the dialog composable; the content is
     * composed when the caller's composition has been applied (getValue, as its side effect).
     */
    public void update(ValueProvider onDismiss, DialogOptions options, ComposableLambda content) {
        this.onDismiss = onDismiss;
        this.content = content;
        // Options compare by value, so the window is touched only when a flag changes. On the
        // first call this.options is null, equals returns false, and the flags are always applied
        // once.
        if (!options.equals(this.options)) {
            this.options = options;
            dialog.setCancelable(options.dismissOnBackPress);
            dialog.setCanceledOnTouchOutside(options.dismissOnClickOutside);
            applyWidth();
        }
    }

    /** Takes the newest callback and options, and lays the dialog's view out in layoutDirection. */
    public void updateParameters(ValueProvider onDismiss, DialogOptions options, LayoutDirection layoutDirection) {
        // content is passed back unchanged, so only the callback and options are refreshed here.
        update(onDismiss, options, content);
        view.setLayoutDirection(layoutDirection == LayoutDirection.Rtl ? android.view.View.LAYOUT_DIRECTION_RTL : android.view.View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    public Object getValue() {
        view.setContent(content);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Android already dismisses a cancelled dialog. Calling onDismiss lets the caller remove
        // the composable as well.
        onDismiss.getValue();
    }

    @Override
    public void onRemembered() {
        dialog.show();
        // A window takes its size when it is shown, so the width is set again after that.
        applyWidth();
    }

    private void applyWidth() {
        // WRAP_CONTENT leaves the width to the platform's dialog default, while MATCH_PARENT
        // stretches it across the screen. The height always wraps the content.
        int width = options.usePlatformDefaultWidth ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onForgotten() {
        close();
    }

    @Override
    public void onAbandoned() {
        close();
    }

    private void close() {
        dialog.dismiss();
        // The view may not have composed anything yet, and calling dispose on a null composition
        // would throw.
        if (view.composition != null) {
            view.composition.dispose();
        }
    }
}
