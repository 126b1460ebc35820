package unnamed;

/**
 * Composable content for the account and connection controls; {@code kind} selects which one is drawn.
 */
public final class ContentLambda5 implements ti0 {
    public final byte kind;

    public final di0 body;

    public final LoginUiState state;

    public ContentLambda5(di0 body, LoginUiState state) {
        this.kind = 0;
        this.body = body;
        this.state = state;
    }

    @Override
    public final Object e(Object scope, Object composer, Object ignoredChanged) {
        switch (this.kind) {
            case 0: {
                at1 rowScope = (at1) scope;
                Composer currentComposer = (Composer) composer;
                int changed = (Integer) ignoredChanged;
                rowScope.getClass();
                // The low bit asks for a forced redraw; otherwise the group is skipped when bits 1
                // and 16 of changed read exactly 16.
                if (currentComposer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    boolean enabled;
                    // The control is enabled only when state.b is set and state.j is not.
                    if (this.state.b && !this.state.j) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }

                    jv content = ys.o;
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
                lx0 columnScope = (lx0) scope;
                Composer currentComposer = (Composer) composer;
                int changed = (Integer) ignoredChanged;
                columnScope.getClass();
                if (currentComposer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // While connecting, the button shows a progress label and is disabled so it
                    // can't be tapped twice.
                    boolean connecting = this.state.d;
                    tx1.i(connecting ? "\u6b63\u5728\u8fde\u63a5\u2026" : "\u8fde\u63a5\u4e91\u6d88\u606f", !connecting,
                            e52.d(k71.b, 1.0F), this.body, currentComposer, 384, 0);
                } else {
                    currentComposer.skipToGroupEnd();
                }

                return Unit.a;
            }
            case 2: {
                lx0 columnScope = (lx0) scope;
                Composer currentComposer = (Composer) composer;
                int changed = (Integer) ignoredChanged;
                columnScope.getClass();
                if (currentComposer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // Disabled while a connection attempt is in progress.
                    boolean enabled = !this.state.d;
                    n71 fullWidth = e52.d(k71.b, 1.0F);
                    jv content = ys.v;
                    // Passes a full-width modifier, so the button fills the column.
                    ys.j(this.body, fullWidth, enabled, null, null, null, content, currentComposer, 805306416, 504);
                } else {
                    currentComposer.skipToGroupEnd();
                }

                return Unit.a;
            }
            default: {
                lx0 columnScope = (lx0) scope;
                Composer currentComposer = (Composer) composer;
                int changed = (Integer) ignoredChanged;
                columnScope.getClass();
                if (currentComposer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    // The title depends on state.b, one text when an account is present and
                    // another when it is not.
                    String title = this.state.b ? "\u5207\u6362\u6216\u91cd\u65b0\u9a8c\u8bc1\u8d26\u53f7"
                            : "\u767b\u5f55 TeamSpeak \u8d26\u53f7";
                    // The icon is built once and cached.
                    qp0 accountIcon = s6.w;
                    // The first call builds the vector path and keeps it in s6.w; later calls
                    // reuse it. The null check and the store are not synchronized.
                    if (accountIcon == null) {
                        // The canvas is 24 by 24 units.
                        pp0 builder = new pp0("Rounded.AccountCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = gn2.a;
                        SolidColor fill = new SolidColor(dt.b);
                        hm path = gd1.d(12.0F, 2.0F);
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
                        pp0.a(builder, path.b, 0, fill);
                        accountIcon = builder.b();
                        s6.w = accountIcon;
                    }
                    b10.r(title, "\u8d26\u53f7\u767b\u5f55\u4e0e\u8bed\u97f3\u8eab\u4efd\u72ec\u7acb", accountIcon, this.body,
                            null, currentComposer, 48, 16);
                } else {
                    currentComposer.skipToGroupEnd();
                }

                return Unit.a;
            }
        }
    }

    public ContentLambda5(LoginUiState state, di0 body, byte kind) {
        this.kind = kind;
        this.state = state;
        this.body = body;
    }
}
