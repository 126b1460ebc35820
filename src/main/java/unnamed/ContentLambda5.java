/*
 * Draws one of four column controls, chosen by kind, each using body as its action and fields of
 * one login state. The two-argument constructor always sets kind 0, while the three-argument one
 * takes any byte; every value other than 0, 1 and 2 draws the account entry. Each branch casts the
 * same three arguments and draws only when the changed flags allow it, otherwise skipping its
 * group. Every branch returns Unit.a.
 */
package unnamed;

/**
 * Composable content for the account and connection controls; {@code kind} selects which one is drawn.
 */
public final class ContentLambda5 implements ComposableFunction3 {
    public final byte kind;

    /**
     * body is the action passed to whichever control kind selects.
     */
    public final ValueProvider body;

    public final LoginUiState state;

    /**
     * Used where the first control is wanted; kind is fixed to 0 here.
     */
    public ContentLambda5(ValueProvider body, LoginUiState state) {
        this.kind = 0;
        this.body = body;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object ignoredChanged) {
        switch (this.kind) {
            case 0: {
                ColumnScopeInstance rowScope = (ColumnScopeInstance) scope;
                Composer currentComposer = (Composer) composer;
                int changed = (Integer) ignoredChanged;
                rowScope.getClass();
                // The branch is skipped only when changed & 17 equals 16, that is bit 16 set and
                // bit 1 clear. Changed 16 skips; 0 or 17 draws.
                if (currentComposer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    boolean enabled;
                    // Enabled only while logged in and not yet chat-connected; being logged out or
                    // already connected disables the control.
                    if (this.state.loggedIn && !this.state.chatConnected) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    // ys.o is passed as the content of the control drawn by ys.f, along with body
                    // and the enabled flag.
                    TrackedComposable content = ys.o;
                    ys.f(
                            this.body,
                            null,
                            enabled,
                            null,
                            null,
                            content,
                            currentComposer,
                            0x180000,
                            58
                    );
                } else {
                    currentComposer.skipToGroupEnd();
                }

                return Unit.a;
            }
            case 1: {
                ColumnScopeInstance columnScope = (ColumnScopeInstance) scope;
                Composer currentComposer = (Composer) composer;
                int changed = (Integer) ignoredChanged;
                columnScope.getClass();
                if (currentComposer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // While loading, the first of the two labels is shown and the button is
                    // disabled, so it can't be pressed again while that lasts.
                    boolean connecting = this.state.loading;
                    ConfirmDialogs.button(connecting ? "\u6b63\u5728\u8fde\u63a5\u2026" : "\u8fde\u63a5\u4e91\u6d88\u606f", ButtonStyle.PRIMARY, !connecting,
                            SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), this.body, currentComposer, 384, 0);
                } else {
                    currentComposer.skipToGroupEnd();
                }

                return Unit.a;
            }
            case 2: {
                ColumnScopeInstance columnScope = (ColumnScopeInstance) scope;
                Composer currentComposer = (Composer) composer;
                int changed = (Integer) ignoredChanged;
                columnScope.getClass();
                if (currentComposer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // The text button is enabled only when loading is false, and it fills the
                    // column width.
                    boolean enabled = !this.state.loading;
                    ComposeModifier fullWidth = SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F);
                    TrackedComposable content = ys.v;
                    Button.textButton(this.body, fullWidth, enabled, null, null, null, content, currentComposer, 805306416, 504);
                } else {
                    currentComposer.skipToGroupEnd();
                }

                return Unit.a;
            }
            default: {
                ColumnScopeInstance columnScope = (ColumnScopeInstance) scope;
                Composer currentComposer = (Composer) composer;
                int changed = (Integer) ignoredChanged;
                columnScope.getClass();
                if (currentComposer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // The title is one of two strings chosen by loggedIn; the subtitle passed
                    // below is the same in both cases.
                    String title = this.state.loggedIn ? "\u5207\u6362\u6216\u91cd\u65b0\u9a8c\u8bc1\u8d26\u53f7"
                            : "\u767b\u5f55 TeamSpeak \u8d26\u53f7";
                    // The icon is built once and cached.
                    IconSpec accountIcon = IconCache.accountCircle;
                    if (accountIcon == null) {
                        // The builder gets the name, four 24.0 sizes and the default-fill values;
                        // the path starts at (12, 2) in that 24-unit space.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.AccountCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.fillType;
                        SolidColor fill = new SolidColor(dt.b);
                        PathBuilder path = NumberFormatter.startPath(12.0F, 2.0F);
                        path.f(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.n(4.48F, 10.0F, 10.0F, 10.0F);
                        path.n(10.0F, -4.48F, 10.0F, -10.0F);
                        path.m(17.52F, 2.0F, 12.0F, 2.0F);
                        path.e();
                        path.l(12.0F, 6.0F);
                        path.g(1.93F, 0.0F, 3.5F, 1.57F, 3.5F, 3.5F);
                        path.m(13.93F, 13.0F, 12.0F, 13.0F);
                        path.n(-3.5F, -1.57F, -3.5F, -3.5F);
                        path.m(10.07F, 6.0F, 12.0F, 6.0F);
                        path.e();
                        path.l(12.0F, 20.0F);
                        path.g(-2.03F, 0.0F, -4.43F, -0.82F, -6.14F, -2.88F);
                        path.f(7.55F, 15.8F, 9.68F, 15.0F, 12.0F, 15.0F);
                        path.n(4.45F, 0.8F, 6.14F, 2.12F);
                        path.f(16.43F, 19.18F, 14.03F, 20.0F, 12.0F, 20.0F);
                        path.e();
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                        accountIcon = builder.build();
                        // IconCache.accountCircle is static, so one built icon serves every
                        // instance and every later composition.
                        IconCache.accountCircle = accountIcon;
                    }
                    // showIconAction gets the title, the fixed subtitle, the cached icon and body
                    // as its action.
                    ChatPanels.showIconAction(title, "\u8d26\u53f7\u767b\u5f55\u4e0e\u8bed\u97f3\u8eab\u4efd\u72ec\u7acb", accountIcon, this.body,
                            null, currentComposer, 48, 16);
                } else {
                    currentComposer.skipToGroupEnd();
                }

                return Unit.a;
            }
        }
    }

    /**
     * Takes kind explicitly; its parameter order is state before body, the reverse of the other
     * constructor.
     */
    public ContentLambda5(LoginUiState state, ValueProvider body, byte kind) {
        this.kind = kind;
        this.state = state;
        this.body = body;
    }
}
