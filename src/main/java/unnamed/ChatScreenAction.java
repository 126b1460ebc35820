/*
 * One class covers the chat screen's small callbacks. Up to three captured objects and a kind byte
 * decide its role. Which interface method the caller uses picks the role: invoke(Object) handles
 * the picker result, getValue handles a click, and the three-argument invoke draws a button label.
 * Each role casts first, second and third to the types its kind expects, so a kind must be built
 * with matching objects. ChatScreenKt builds every instance next to the launcher, state or label
 * it captures.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import java.util.ArrayList;

/**
 * The chat screen's small actions, chosen by kind: 0 takes the picture picker's answer and adds
 * the chosen pictures; 1 opens the picture picker; 2 asks for the camera permission, whose answer
 * opens the camera; 3 drops the picked pictures; 4 shows a button's label (the block of a
 * composable lambda that Button.button calls with its row scope); 5 tells onSenderClick about the
 * person of a message.
 */
public final class ChatScreenAction implements ActionCallback2, ValueProvider, ComposableFunction3 {
    /**
     * getValue handles 1, 2 and 3 itself and treats every other kind as kind 5.
     */
    public final byte kind;
    /**
     * By kind, first holds a Context (0), a ResultLauncher (1 and 2), the pictures state (3), the
     * label text (4), or the sender callback (5).
     */
    public final Object first;
    /**
     * Used only by kinds 0 (Resources) and 5 (the ClientInfo passed to the callback).
     */
    public final Object second;
    public final Object third;

    public ChatScreenAction(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Kind 0: the picker's answer, an IntentParcelable; a cancelled pick adds nothing. */
    @Override
    public final Object invoke(Object result) {
        IntentParcelable answer = (IntentParcelable) result;
        Intent data = answer.data;
        // -1 is Activity.RESULT_OK. A cancelled or failed pick, or one with no Intent, changes
        // nothing.
        if (answer.resultCode != -1 || data == null) {
            return Unit.INSTANCE;
        }
        ArrayList uris = new ArrayList();
        ClipData clip = data.getClipData();
        // Several chosen pictures come as clip items, a single one may come only as the data Uri.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // With no Uri found, addPictures is skipped, so the pictures state is not set again for
        // nothing.
        if (!uris.isEmpty()) {
            ChatScreenKt.addPictures((Context) first, (Resources) second, (MutableState) third, uris);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getValue() {
        switch (kind) {
            case 1:
                ((ResultLauncher) first).launch(new Intent("android.intent.action.GET_CONTENT").setType("image/*")
                        .addCategory("android.intent.category.OPENABLE").putExtra("android.intent.extra.ALLOW_MULTIPLE", true));
                break;
            case 2:
                ((ResultLauncher) first).launch("android.permission.CAMERA");
                break;
            case 3:
                ((MutableState) first).setValue(EmptyList.INSTANCE);
                break;
            default:
                ((ActionCallback2) first).invoke(second);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Kind 4: the label first, as a button's content. */
    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Compose's skip test: bit 0 of changed forces the body to run. When the low two bits
        // equal 2 the argument is unchanged and the composer may skip. rowScope is not used.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ComposeComponents.RenderText((String) first, null, ThemeColors.title, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
