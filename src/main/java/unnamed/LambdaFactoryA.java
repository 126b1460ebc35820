/*
 * Implements one three-argument callback whose behaviour is chosen by the kind byte given at
 * construction. Kinds 0 to 2 are measure steps: they take a Measurer, a LayoutMeasurable and
 * Constraints, and return the Measurer's result. Every other kind takes a Composer as the second
 * argument and an Integer of flags as the third, then uses composer.shouldExecute to decide
 * between emitting its content and calling skipToGroupEnd. These kinds return Unit; kind 21 has no
 * content. Only kinds 15 and 18 read the first argument. No state is kept beyond kind, so one
 * instance can be invoked repeatedly.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

public final class LambdaFactoryA implements ComposableFunction3 {

    /**
     * Values 0 to 29 select their own case; any other value, including a negative byte after
     * widening to int, falls to default, which does the same as case 25.
     */
    public final byte kind;

    public LambdaFactoryA(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // Singletons reused across branches; every branch from case 3 on returns unit.
        EmptyMap empty = EmptyMap.INSTANCE;
        ModifierRoot base = ModifierRoot.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                Measurer host = (Measurer) obj;
                LayoutMeasurable child = (LayoutMeasurable) obj2;
                Constraints limits = (Constraints) obj3;
                // The inset is 10 rounded to whole pixels by the measurer, and i2 covers both
                // sides. The child is measured with constraints offset by i2 in the second offset
                // argument. The reported width is the measured width minus i2, while height passes
                // through: with inset 25 and a 300-wide child, the result is 250 wide.
                int inset = host.roundToPx(10.0f);
                long j = limits.value;
                int i2 = inset * 2;
                MeasureResult placed = child.toDpSize(Constraints.offset(j, i2, 0));
                int height = placed.height;
                return host.measureDefault(placed.width - i2, height, empty, new PaddedPlacement(placed, inset, (byte) 1));
            }
            case 1: {
                Measurer host = (Measurer) obj;
                LayoutMeasurable child = (LayoutMeasurable) obj2;
                Constraints limits = (Constraints) obj3;
                // Mirror of case 0 with i2 in the third offset argument, so height is reduced
                // instead of width: inset 10 and a 120-tall child report 100. PaddedPlacement gets
                // tag 0 here instead of 1.
                int inset = host.roundToPx(10.0f);
                long j = limits.value;
                int i2 = inset * 2;
                MeasureResult placed = child.toDpSize(Constraints.offset(j, 0, i2));
                int height = placed.height - i2;
                return host.measureDefault(placed.width, height, empty, new PaddedPlacement(placed, inset, (byte) 0));
            }
            case 2: {
                Measurer host = (Measurer) obj;
                // Measures with the incoming constraints unchanged and reports the child's own
                // size. Placement goes through layoutWithLayer with a LayerLambda rather than
                // through measureDefault.
                MeasureResult placed = ((LayoutMeasurable) obj2).toDpSize(((Constraints) obj3).value);
                int width = placed.width;
                int height = placed.height;
                LayerLambda layer = new LayerLambda((byte) 19);
                PlacementLambda placement = new PlacementLambda(placed, (byte) 3);
                return host.layoutWithLayer(width, height, EmptyMap.INSTANCE, layer, placement);
            }
            case 3: {
                // obj is ignored in this branch; obj2 must be a Composer and obj3 a non-null
                // Integer, or the cast or unboxing throws.
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // runs the body unless the composer can skip it
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    Texts.render("从相册选择账号头像", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Differs from case 3 only in passing Sizes.DANGER as the third argument. In
                    // these calls, supplying that value goes with a last argument of 262138, which
                    // is 262142 with the 4 bit cleared.
                    Texts.render("移除账号在线头像", null, Sizes.DANGER, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    Texts.render("管理服务器头像", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // A fixed label with null or 0 in every other optional position and 262142 as
                    // the last argument, like case 3.
                    Texts.render("确认上传", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Case 9 repeats this call exactly.
                    Texts.render("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Same styling as case 4: Sizes.DANGER with 262138 as the last argument.
                    Texts.render("移除", null, Sizes.DANGER, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    Texts.render("取消", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    Texts.render("检查更新", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    Texts.render("取消下载", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    Texts.render("安装新版", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    Texts.render("下载新版", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Passes Sizes.MUTED where case 4 passes DANGER, with the same 262138 that
                    // goes with supplying that argument.
                    Texts.render("稍后", null, Sizes.MUTED, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                ComposableLambda slot = (ComposableLambda) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // When neither the 2 nor the 4 bit is set, the flags are completed from the
                // composer: 4 if changedInstance reports slot as changed, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= !composer.changedInstance(slot) ? 2 : 4;
                }
                // The test now masks with 0x13, so only 18 (the 16 and 2 bits set, bit 0 clear)
                // yields false. Example: flags 0 with an unchanged slot become 2, and 2&0x13=2, so
                // the slot runs.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                    // Only the 2, 4 and 8 bits (mask 0xe) are forwarded to slot; bit 0 and the
                    // higher bits are dropped, so flags 2 pass on as 2.
                    slot.invoke(composer, intValue & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The text is read from a string resource through the composer. A padding
                    // modifier, MUTED and a 12 sp size are all supplied, and the last argument is
                    // 262120: 262142 with the 2, 4 and 16 bits cleared.
                    String text = StringResources.stringResource(R.string.channels_edit_hint, composer);
                    long color = Sizes.MUTED;
                    long textSize = TextSize.sp(12);
                    Texts.render(text, UiTokens.paddingWithDefaults(base, 4.0f, 0.0f, 2), color, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            24624, 0, 262120);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // An ACCENT label that, like other calls supplying only that argument, passes
                    // 262138.
                    Texts.render("加载最近历史", null, Sizes.ACCENT, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                IconSpec spec = (IconSpec) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Same flag completion as case 15, but using changed(spec) instead of
                // changedInstance.
                if ((intValue & 6) == 0) {
                    intValue |= !composer.changed(spec) ? 2 : 4;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                    // The modifiers are chained innermost first: padding on base, then full width,
                    // then a fixed ROW_HEIGHT. A background built from spec.timestamp and
                    // Shapes.ROUNDED wraps them last.
                    Boxes.box(
                        BackgroundModifiers.background(
                            SizeModifiers.height(
                                SizeModifiers.fillMaxWidth(UiTokens.paddingWithDefaults(base, 0.0f, Dimens.ROW_PADDING, 1), 1.0f),
                                Dimens.ROW_HEIGHT
                            ),
                            spec.timestamp,
                            Shapes.ROUNDED
                        ),
                        composer,
                        0
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Supplies both SUBTLE and a 15 sp size, so the last argument is 262122
                    // (262142 less 4 and 16), and the sixteenth argument is 24582.
                    Texts.render("先以访客进入", null, Sizes.SUBTLE, TextSize.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Same styling as case 19, but the text comes from a resource; the sixteenth
                    // argument here is 24576, which is 6 less than case 19's 24582.
                    Texts.render(StringResources.stringResource(R.string.files_replace_text, composer), null, Sizes.SUBTLE, TextSize.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Emits nothing: when shouldExecute is true the branch just returns, otherwise it
                // calls skipToGroupEnd.
                if (!composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    Texts.render("重试", null, Sizes.ACCENT, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Same pattern as case 22, with MUTED in place of ACCENT and the same 262138.
                    Texts.render("复制错误码", null, Sizes.MUTED, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Three fixed strings go to HomeSections.hero with 438 as the trailing int.
                    HomeSections.hero("FIND YOUR PEOPLE", "进个频道，开聊", "熟悉的服务器，一点就到。", composer, 438);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Case 25 and the default branch make this same Tips.render call.
                    Tips.render(SizeModifiers.fillMaxWidth(base, 1.0f), Sizes.ACCENT, Sizes.SURFACE, 0, 0.0f, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Case 28 calls sectionTitle the same way, with different strings and the same
                    // trailing 54 and 0.
                    HomeSections.sectionTitle("最近一起聊过", "最近连接", composer, 54, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // A fixed MUTED 13 sp message that passes the same 24582 and 262122 as case
                    // 19.
                    Texts.render("还没有账号书签，试试添加一个本机服务器。", null, Sizes.MUTED, TextSize.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    HomeSections.sectionTitle("我的收藏", "本机保存", composer, 54, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 29: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // The resource string is read through the composer and handed to settingsHint
                    // with 0 as the last argument.
                    AnimationDefaults.settingsHint(StringResources.stringResource(R.string.relay_hint, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    // Reached for kinds 30 and above and for negative kinds; identical to case 25.
                    Tips.render(SizeModifiers.fillMaxWidth(base, 1.0f), Sizes.ACCENT, Sizes.SURFACE, 0, 0.0f, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
