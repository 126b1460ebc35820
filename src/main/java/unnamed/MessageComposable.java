/*
 * Renders one of three error banners in a column, chosen by a kind byte, each with the given
 * message and dismiss action. Kind 0 picks its headline by whether the message contains
 * BOOKMARK_KEY. Kind 1 uses a fixed friends-load headline, and kind 2 a fixed cloud-messages
 * headline. Each branch draws only when the composer's shouldExecute allows it, and otherwise
 * skips to the end of its group.
 */
package unnamed;

public final class MessageComposable implements ComposableFunction3 {
    public final byte kind;
    public final String $message;
    public final ValueProvider $onDismiss;

    public MessageComposable(String str, ValueProvider valueProvider, byte b2) {
        this.kind = b2;
        this.$message = str;
        this.$onDismiss = valueProvider;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b2 = this.kind;
        Unit unit = Unit.INSTANCE;
        ColumnScopeInstance scope = (ColumnScopeInstance) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        scope.getClass();
        // Keeps bits 1 and 16 of the flags. A value of exactly 16 lets the composer skip the work.
        int changed = intValue & 17;
        switch (b2) {
            case 0:
                if (composer.shouldExecute(intValue & 1, changed != 16)) {
                    String str = this.$message;
                    // With the key present, the headline says the account is signed in but
                    // bookmarks are locked. Otherwise it says the bookmark sync failed and
                    // existing servers still work.
                    ChannelScreens.errorBanner(StringUtils.contains(str, "BOOKMARK_KEY", false) ? "账号已登录，书签暂未解锁。可到“我的”重新验证账号。" : "书签暂时没同步成功，已有服务器仍可使用。", str, this.$onDismiss, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if (composer.shouldExecute(intValue & 1, changed != 16)) {
                    ChannelScreens.errorBanner("好友暂时没加载成功，已缓存的好友仍会保留。", this.$message, this.$onDismiss, composer, 6, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.shouldExecute(intValue & 1, changed != 16)) {
                    ChannelScreens.errorBanner("云消息暂不可用，账号和语音连接不受影响。", this.$message, this.$onDismiss, composer, 6, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
