/*
 * A static composable that lays a black, full-size box with centred content and fills it with one
 * of two things. It shows the renderer for the stream's watchVideo when there is one. Otherwise it
 * shows the stream's watchStatus as white 13-size text.
 */
package unnamed;

import org.webrtc.EglBase;

/**
 * What the voice screen shows over everything in picture-in-picture: the watched stream's video
 * filling the window on black, or the stream's status text while no video has arrived.
 */
public final class VideoOverlay {
    private VideoOverlay() {
    }

    public static void show(CallState stream, EglBase eglBase, Composer composer, int changed) {
        composer.startReplaceGroup(-1603348770);
        ComposeModifier window = Controls.background(SizeUtil.fillMaxSize(ModifierRoot.INSTANCE), ColorValue.black, RectangleShape.INSTANCE);
        ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(AppUtil.center, false), window);
        // The two branches open groups with different keys, so the renderer's remembered binding
        // is not reused by the text branch, or the other way round.
        if (stream.watchVideo != null) {
            composer.startReplaceGroup(-1603302114);
            VideoRendering.VideoRenderer(384, 120, null, composer, SizeUtil.fillMaxSize(ModifierRoot.INSTANCE), eglBase, stream.watchVideo);
        } else {
            composer.startReplaceGroup(-1603263550);
            // A null status shows empty text, so the black box still appears.
            ComposeComponents.RenderText(stream.watchStatus == null ? "" : stream.watchStatus, null, ColorValue.white, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false,
                    2, 0, null, composer, 0, 0, 262122);
        }
        composer.endGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
