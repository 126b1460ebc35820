/*
 * Composable body that renders the text confirming a channel deletion. An optional line gives the
 * subscriber count, and a second line gives either the people count or a fixed empty-channel
 * message. The composer's flag check decides whether the body runs or skips to the group end. Each
 * branch opens a replace group with its own key so that recomposition can tell the branches apart.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

public final class ChannelDeleteMessage implements ComposableFunction3 {
    public final int subscriberCount;
    public final int peopleCount;

    public ChannelDeleteMessage(int i, int i2) {
        this.subscriberCount = i;
        this.peopleCount = i2;
    }

    @Override // unnamed.ActionInvoker
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object identityScope = obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        identityScope.getClass();
        // Passes bit 0 and whether the flags masked with 17 differ from 16. For flags 16 both
        // arguments are false and the else branch skips the body.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            int i = this.subscriberCount;
            // A zero or negative count draws nothing, but it still opens and closes an empty group
            // under a different key, which keeps the group structure balanced.
            if (i > 0) {
                composer.startReplaceGroup(1577019713);
                String str = StringResources.pluralString(R.plurals.channel_delete_subs, i, new Object[]{Integer.valueOf(i)}, composer);
                long j = ThemeColors.textPrimary;
                long sp = UnitUtil.fromInt(14);
                ComposeComponents.RenderText(str, null, j, sp, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            } else {
                composer.startReplaceGroup(1643084247);
            }
            composer.end(false);
            int i2 = this.peopleCount;
            String stringResource;
            // The people line always renders, so the dialog shows at least one line even when both
            // counts are zero.
            if (i2 > 0) {
                composer.startReplaceGroup(1577024816);
                stringResource = StringResources.pluralString(R.plurals.channel_delete_people, i2, new Object[]{Integer.valueOf(i2)}, composer);
                composer.end(false);
            } else {
                // With no people, falls back to the fixed empty-channel string, fetched through a
                // helper that is given its own group key.
                stringResource = HashUtil.groupedString(composer, 1577027192, R.string.channel_delete_empty, composer, false);
            }
            long j2 = ThemeColors.textPrimary;
            long sp2 = UnitUtil.fromInt(14);
            ComposeComponents.RenderText(stringResource, null, j2, sp2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
