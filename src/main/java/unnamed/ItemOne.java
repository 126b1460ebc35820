/*
 * Draws fixed rows of the friends list and the people search, choosing string and layout by kind;
 * the four shared rows are TrackedComposable singletons built once, each wrapping an instance with
 * no navigator.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * A row of the friends list or the people search that shows no list element, chosen by kind: 0
 * the heading of the friends, 1 the hint under it while signed out, 2 the row of an empty friends
 * list, 3 the row shown while the search loads, 5 the row shown while the saved account is
 * restored, whose tap opens the account (navigator). The lists add the first four as the shared
 * rows below.
 */
public final class ItemOne implements ComposableFunction3 {
    /**
     * Each singleton wraps a kind from 0 to 3 with a null navigator, which is fine because none of
     * those branches reads navigator.
     */
    public static final TrackedComposable firstHeaderItem = new TrackedComposable(-1154827045, false, new ItemOne(null, (byte) 0));
    public static final TrackedComposable secondHeaderItem = new TrackedComposable(-1154827044, false, new ItemOne(null, (byte) 1));
    public static final TrackedComposable emptyListItem = new TrackedComposable(-1154827043, false, new ItemOne(null, (byte) 2));
    public static final TrackedComposable loadingItem = new TrackedComposable(-1154827042, false, new ItemOne(null, (byte) 3));

    public final ValueProvider navigator;
    public final byte kind;

    public ItemOne(ValueProvider navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body may be skipped only when bit 4 of changed is set and bit 0 is clear; otherwise
        // the row for the kind is composed.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            switch (this.kind) {
                case 0:
                    // Kind 0 is the only one drawn as a section header; kinds 1 to 3 are plain
                    // rows with no tap action.
                    ChannelScreens.sectionHeader(StringResources.stringResource(R.string.friends_title, composer), null, null, composer);
                    break;
                case 1:
                    ChannelScreens.listRow(StringResources.stringResource(R.string.friends_signed_out, composer), null, null, composer);
                    break;
                case 2:
                    ChannelScreens.listRow(StringResources.stringResource(R.string.friends_empty, composer), null, null, composer);
                    break;
                case 3:
                    ChannelScreens.listRow(StringResources.stringResource(R.string.people_loading, composer), null, null, composer);
                    break;
                default:
                    // Any kind outside 0 to 3, not just 5, ends up here and uses navigator as the
                    // row's tap action.
                    ChannelScreens.listRow(StringResources.stringResource(R.string.friends_restoring, composer), null, this.navigator, composer);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
