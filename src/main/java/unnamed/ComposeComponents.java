/*
 * Composable text helpers that resolve a style from the ambient LocalTextStyle and pass the result
 * to the basic text composables, plus a card container and a duration formatter. RenderIcon,
 * RenderText and RenderLabel each open a restart group and fold per-argument change checks into
 * dirty bitmasks. Each then either runs its body or skips to the group end, and finally stores a
 * restart object that holds its arguments. In the two text composables a colour equal to 16L falls
 * back first to the style's colour and then to LocalContentColor.
 */
package unnamed;

import android.content.res.Resources;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

import java.util.ArrayList;
import java.util.Map;

public abstract class ComposeComponents {
    /**
     * The ambient text style read by all three text composables. Its initial value comes from the
     * StateInitializer built in the static block.
     */
    public static final CompositionLocal LocalTextStyle;

    static {
        StateInitializer lambdaZero;
        lambdaZero = new StateInitializer((byte) 9);
        LocalTextStyle = new CompositionLocal(lambdaZero);
    }

    public static final void RenderIcon(TextStyleSpec style, TrackedComposable icon, Composer composer, int changed) {
        composer.startRestartGroup(15327438);
        // Each argument gets a slot in dirty: 4 marks a changed value and 2 an unchanged one.
        // These are OR-ed over whatever the caller already reported in changed.
        int dirty = (composer.changed(style) ? 4 : 2) | changed;
        // When the caller's 0x30 bits are already set they describe icon, so the comparison is
        // skipped.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(icon) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the unchanged marker of each slot (2 and 16). The value 18 means
        // both arguments are unchanged and bit 0 is clear; any other value passes true as
        // shouldExecute's second argument.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            CompositionLocal ltsLocal = LocalTextStyle;
            // Reads the current LocalTextStyle, merges style over it and provides the merged style
            // around icon, so text inside icon sees both. dirty & 0x70 forwards icon's slot.
            LocalProviders.provide(ltsLocal.provides(((TextStyleSpec) composer.consume(ltsLocal)).merge(style)), icon,
                    composer, dirty & 0x70 | 8);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores style, icon and the caller's original changed word (not dirty) in a
            // ModeAction as the scope's update callback.
            scope.updateScope = new ModeAction(style, icon, changed, (byte) 1);
        }
    }

    public static final void RenderText(String text, ComposeModifier modifier, long colorProvider, long repeatColorProvider,
            FontStyle fontStyle, FontWeightValue fontWeight, long fontSize, TextDecorationValue textDecoration,
            long textAlign, int letterSpacing, boolean softWrap, int maxLines, int minLines, TextStyleSpec textStyle,
            Composer composer, int changed, int changed1, int changed2) {
        composer.startRestartGroup(1809465675);
        int dirty;
        // Each bit of changed2 marks a parameter the caller left to its default. A defaulted
        // parameter gets both bits of its slot set (for example 0x30) and is never compared. Any
        // other parameter is compared by the composer unless changed already fills its slot.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = changed2 & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int colorDefault = changed2 & 4;
        if (colorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedLong(colorProvider) ? 256 : 128;
        }
        // The 0xc00 slot is filled with both bits, the same marking that defaulted parameters get,
        // so no argument is compared for it.
        int dirtyA = dirty | 0xc00;
        int repeatColorDefault = changed2 & 0x10;
        if (repeatColorDefault != 0) {
            dirtyA = dirty | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            dirtyA |= composer.changedLong(repeatColorProvider) ? 16384 : 8192;
        }
        int fontWeightDefault = changed2 & 0x20;
        FontWeightValue fontWeightValue;
        if (fontWeightDefault != 0) {
            dirtyA |= 0x30000;
            fontWeightValue = fontWeight;
        } else {
            fontWeightValue = fontWeight;
            if ((changed & 0x30000) == 0) {
                dirtyA |= composer.changed(fontWeight) ? 131072 : 65536;
            }
        }
        int fontStyleDefault = changed2 & 0x40;
        FontStyle fontStyleValue;
        if (fontStyleDefault != 0) {
            dirtyA |= 0x180000;
            fontStyleValue = fontStyle;
        } else {
            fontStyleValue = fontStyle;
            if ((changed & 0x180000) == 0) {
                dirtyA |= composer.changed(fontStyle) ? 1048576 : 524288;
            }
        }
        int dirtyB = dirtyA | 0xc00000;
        int fontSizeDefault = changed2 & 0x100;
        if (fontSizeDefault != 0) {
            dirtyB = dirtyA | 0x6c00000;
        } else if ((0x6000000 & changed) == 0) {
            dirtyB |= composer.changedLong(fontSize) ? 67108864 : 33554432;
        }
        // 0xc00000 and 0x30000000 are likewise set outright for slots that no argument fills.
        int dirtyC = dirtyB | 0x30000000;
        int decorationDefault = changed2 & 0x400;
        int dirty1;
        TextDecorationValue textDecorationValue;
        if (decorationDefault != 0) {
            // textDecoration is compared whenever it is not defaulted, even if changed1 already
            // fills its slot.
            dirty1 = changed1 | 6;
            textDecorationValue = textDecoration;
        } else {
            textDecorationValue = textDecoration;
            dirty1 = changed1 | (composer.changed(textDecoration) ? 4 : 2);
        }
        int textAlignDefault = changed2 & 0x800;
        if (textAlignDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedLong(textAlign) ? 32 : 16;
        }
        int letterSpacingDefault = changed2 & 0x1000;
        if (letterSpacingDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedInt(letterSpacing) ? 256 : 128;
        }
        int softWrapDefault = changed2 & 0x2000;
        int dirty1b;
        if (softWrapDefault != 0) {
            dirty1b = dirty1 | 0xc00;
        } else {
            dirty1b = (changed1 & 0xc00) == 0 ? dirty1 | (composer.changedBoolean(softWrap) ? 2048 : 1024) : dirty1;
        }
        int maxLinesDefault = changed2 & 0x4000;
        int dirty1c;
        if (maxLinesDefault != 0) {
            dirty1c = dirty1b | 0x6000;
        } else {
            dirty1c = (changed1 & 0x6000) == 0 ? dirty1b | (composer.changedInt(maxLines) ? 16384 : 8192) : dirty1b;
        }
        // 0x5b0000 fills the remaining changed1 slots without comparing their arguments, so
        // minLines and textStyle are never compared.
        int dirty1d = dirty1c | 0x5b0000;
        // Starts at 1. Only the skipped-defaults branch and the skip branch replace it with
        // minLines.
        int minLinesValue = 1;
        ComposeModifier modifierValue;
        TextStyleSpec textStyleValue;
        // The masks keep bit 0 and the unchanged bit of every slot (2, 16, 128, …). 306783378 and
        // 4793490 are exactly those unchanged bits with bit 0 clear. Any other value passes true
        // as the second argument, for example a single changed argument or bit 0 set.
        if (composer.shouldExecute(dirtyC & 1, (dirtyC & 0x12492493) != 306783378 || (dirty1d & 0x492493) != 4793490)) {
            composer.startDefaults();
            int dirty1Masked;
            // When the caller set bit 0 of changed and the composer's defaults are still valid,
            // the defaults pass is skipped and the passed values are kept. Otherwise each
            // parameter whose changed2 bit is set is replaced below.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                minLinesValue = minLines;
                textStyleValue = textStyle;
                // 0xfe3fffff clears the 0x1c00000 slot before dirty1 is shifted into basicText's
                // change word.
                dirty1Masked = dirty1d & 0xfe3fffff;
                modifierValue = modifier;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = ModifierRoot.INSTANCE;
                } else {
                    modifierValue = modifier;
                }
                if (colorDefault != 0) {
                    colorProvider = ColorValue.UNSPECIFIED;
                }
                if (repeatColorDefault != 0) {
                    repeatColorProvider = TextUnits.UNSPECIFIED;
                }
                if (fontWeightDefault != 0) {
                    fontWeightValue = null;
                }
                if (fontStyleDefault != 0) {
                    fontStyleValue = null;
                }
                if (fontSizeDefault != 0) {
                    fontSize = TextUnits.UNSPECIFIED;
                }
                if (decorationDefault != 0) {
                    textDecorationValue = null;
                }
                if (textAlignDefault != 0) {
                    textAlign = TextUnits.UNSPECIFIED;
                }
                if (letterSpacingDefault != 0) {
                    letterSpacing = 1;
                }
                if (softWrapDefault != 0) {
                    softWrap = true;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                // On this path textStyle always comes from LocalTextStyle; the textStyle argument
                // is used only when the defaults pass is skipped.
                textStyleValue = (TextStyleSpec) composer.consume(LocalTextStyle);
                dirty1Masked = dirty1d & 0xfe3fffff;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-565217106);
            long contentColor;
            // colorProvider wins unless it equals 16L. Then the style's colour is used, and if
            // that is also 16L, LocalContentColor. The nested replace group opens only on this
            // fallback path.
            if (colorProvider != 16L) {
                contentColor = colorProvider;
            } else {
                composer.startReplaceGroup(-565216333);
                contentColor = textStyleValue.getColor();
                if (contentColor == 16L) {
                    contentColor = ((ColorValue) composer.consume(ContentColors.LocalContentColor)).value;
                }
                composer.endGroup();
            }
            composer.endGroup();
            // The explicit values are layered over textStyleValue. A null textDecoration
            // contributes 0.
            TextStyleSpec mergedStyle = textStyleValue.merge(new TextStyleSpec(contentColor, repeatColorProvider, fontStyleValue,
                    fontWeightValue, fontSize, textDecorationValue != null ? textDecorationValue.value : 0, textAlign, null));
            // Shifting dirty1 left by six moves its slots into the positions picked out by the
            // masks below. Those pieces and the fixed bits make up basicText's change word, and
            // 256 is passed as its final argument.
            int shifted = dirty1Masked << 6;
            BasicTextComposables.basicText(text, modifierValue, mergedStyle, letterSpacing, softWrap, maxLines, minLinesValue,
                    composer,
                    dirtyC & 0x7e | 0xc00 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000 | 0xc00000
                    | dirtyC << 18 & 0x70000000, 256);
        } else {
            // When skipped, the caller's modifier, minLines and textStyle are kept as they were
            // passed.
            composer.skipToGroupEnd();
            modifierValue = modifier;
            minLinesValue = minLines;
            textStyleValue = textStyle;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores the resolved values and the caller's original change words in a
            // RenderTextRestart as the scope's update callback.
            scope.updateScope = new RenderTextRestart(text, modifierValue, colorProvider, repeatColorProvider, fontWeightValue,
                    fontStyleValue, fontSize, textDecorationValue, textAlign, letterSpacing, softWrap, maxLines,
                    minLinesValue, textStyleValue, changed, changed1, changed2);
        }
    }

    public static final void RenderLabel(TextContent rendered, ComposeModifier modifier, long contentColor, long textColor,
            long decorationColor, long borderProvider, int maxLines, boolean softWrap, int overflow, int style, Map map,
            ActionCallback2 onClickAction, TextStyleSpec textStyle, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(292247417);
        // rendered is always compared; modifier follows the same default-or-compare rule as in
        // RenderText.
        int dirty = changed | (composer.changed(rendered) ? 4 : 2);
        int modifierDefault = changed1 & 2;
        ComposeModifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        // contentColor is always compared, and 0x36db0c00 fills the other slots of this word
        // without comparing anything.
        int dirtyA = dirty | (composer.changedLong(contentColor) ? 256 : 128) | 0x36db0c00;
        int mapDefault = changed1 & 0x10000;
        int dirty1;
        Map mapValue;
        // With map defaulted, dirty1 is the fixed pattern 1797558. Otherwise map's slot (1048576
        // if changed, 524288 if not) is added to the fixed bits 0x36db6.
        if (mapDefault != 0) {
            dirty1 = 1797558;
            mapValue = map;
        } else {
            mapValue = map;
            dirty1 = (composer.changedInstance(map) ? 1048576 : 524288) | 0x36db6;
        }
        int dirty1b = dirty1 | 0x2c00000;
        TextStyleSpec textStyleValue;
        ActionCallback2 callbackValue;
        // This is the same all-unchanged test as in RenderText, applied to both words.
        if (composer.shouldExecute(dirtyA & 1, (0x12492493 & dirtyA) != 306783378 || (0x2492493 & dirty1b) != 38347922)) {
            composer.startDefaults();
            // rememberedValue returns this marker when nothing has been remembered yet; the checks
            // below compare against it by identity.
            EmptyMarker empty = SharedHolder.defaultStyle;
            int dirty1Masked;
            boolean alwaysTrue;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                textStyleValue = textStyle;
                dirty1Masked = dirty1b & 0xf1ffffff;
                alwaysTrue = true;
                callbackValue = onClickAction;
            } else {
                // On a fresh defaults pass, decorationColor, borderProvider, maxLines, softWrap,
                // overflow and style are overwritten with fixed values whatever the caller passed.
                // Only modifier and map consult their default bits.
                modifierValue = modifierDefault != 0 ? ModifierRoot.INSTANCE : modifierValue;
                decorationColor = TextUnits.UNSPECIFIED;
                mapValue = mapDefault != 0 ? EmptyMap.INSTANCE : mapValue;
                // The no-op callback is created once and remembered, so the same instance is
                // returned on later passes.
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new SharedNoOp();
                    composer.updateRememberedValue(remembered);
                }
                callbackValue = (ActionCallback2) remembered;
                textStyleValue = (TextStyleSpec) composer.consume(ComposeComponents.LocalTextStyle);
                dirty1Masked = dirty1b & 0xf1ffffff;
                overflow = Integer.MAX_VALUE;
                maxLines = 1;
                softWrap = true;
                borderProvider = decorationColor;
                alwaysTrue = true;
                style = 1;
            }
            composer.endDefaults();
            composer.startReplaceGroup(1676919644);
            long resolvedColor;
            // Same resolution order as in RenderText: an explicit colour, then the style's colour,
            // then LocalContentColor.
            if (contentColor != 16L) {
                resolvedColor = contentColor;
            } else {
                composer.startReplaceGroup(1676920417);
                resolvedColor = textStyleValue.getColor();
                if (resolvedColor == 16L) {
                    resolvedColor = ((ColorValue) composer.consume(ContentColors.LocalContentColor)).value;
                }
                composer.endGroup();
            }
            composer.endGroup();
            // The highlight colour is read on every run, and changedLong on it decides whether the
            // link styles must be rebuilt.
            long highlightColor = ((ColorValue) composer.consume(HighlightColors.LocalHighlightColor)).value;
            boolean colorChanged = composer.changedLong(highlightColor);
            Object remembered = composer.rememberedValue();
            if (colorChanged || remembered == empty) {
                // Link spans get the highlight colour as their colour and an underline decoration.
                remembered = new TextLinkStyles(new SpanStyleSpec(highlightColor, 0L, null, null, null, null, null, 0L, null, null,
                        null, 0L, TextDecorationValue.Underline, null, 61438), null, null, null);
                composer.updateRememberedValue(remembered);
            }
            TextLinkStyles linkStyles = (TextLinkStyles) remembered;
            // alwaysTrue is true in both branches, so this is "rendered changed (slot value 4)" or
            // "linkStyles changed". The non-short-circuit | calls composer.changed(linkStyles) on
            // every run, even when rendered already changed.
            boolean invalid = ((dirtyA & 0xe) != 4 ? false : alwaysTrue) | composer.changed(linkStyles);
            Object styledText = composer.rememberedValue();
            if (invalid || styledText == empty) {
                // The styled text is remembered, so applyStyles runs again only when rendered or
                // linkStyles changes, or when nothing has been remembered yet.
                styledText = rendered.applyStyles(new LinkStyleApplier(linkStyles, (byte) 8));
                composer.updateRememberedValue(styledText);
            }
            // The merged style puts resolvedColor, textColor, decorationColor and borderProvider
            // over textStyleValue. The remembered text and callback are passed on together with
            // the layout options.
            BasicTextComposables.basicAnnotatedText((TextContent) styledText, modifierValue,
                    textStyleValue.merge(new TextStyleSpec(resolvedColor, textColor, null, null, decorationColor, 0,
                            borderProvider, null)),
                    callbackValue, maxLines, softWrap, overflow, style, mapValue, composer,
                    dirtyA & 0x70 | 0xdb6c00 | dirty1Masked << 6 & 0xe000000, 6);
        } else {
            composer.skipToGroupEnd();
            callbackValue = onClickAction;
            textStyleValue = textStyle;
        }

        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores the resolved values and both of the caller's change words in a
            // RenderLabelRestart as the scope's update callback.
            scope.updateScope = new RenderLabelRestart(rendered, modifierValue, contentColor, textColor, decorationColor,
                    borderProvider, maxLines, softWrap, overflow, style, mapValue, callbackValue, textStyleValue, changed,
                    changed1);
        }
    }

    /**
     * A card: content in a column on the surface colour, with rounded corners and 10 dp padding.
     * Bit 1 of defaults leaves modifier out.
     */
    public static final void surface(ComposeModifier modifier, TrackedComposable content, Composer composer, int changed, int defaults) {
        // Everything emitted here sits inside this one replace group, which is closed at the end;
        // the node start and end calls must stay paired inside it.
        composer.startReplaceGroup(-1419853377);
        // Bit 1 of defaults or a null modifier both fall back to ModifierRoot.INSTANCE.
        ComposeModifier base = (defaults & 1) != 0 || modifier == null ? ModifierRoot.INSTANCE : modifier;
        Shape shape = Shapes.rounded(10.0F);
        // The order is clip to the shape, then paint the surface colour in that shape, then pad
        // inside. The padding therefore lies within the painted card.
        ComposeModifier card = UiTokens.paddingAll(BackgroundModifiers.background(FloatMath.clip(base, shape), ThemeColors.surface, shape), 10.0F);
        // Children are stacked with 4.0F spacing between them and aligned to AppUtil.start.
        ColumnPolicy policy = ColumnUtil.columnPolicy(new SpacedArrangement(4.0F, null), AppUtil.start, composer, 0);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocalMap();
        ComposeModifier materialized = FloatMath.materialize(composer, card);
        composer.startNode();
        // A new layout node is created only while the composer is inserting; otherwise the
        // existing node is reused.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        // Measure policy, locals and key hash are set before applyPending, and the modifier is set
        // after it.
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        NodeUpdater.applyPending(composer);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        // content runs between startNode and endNode, so the nodes it emits become children of
        // this column. It receives ColumnScopeInstance as its receiver.
        content.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * A duration of millis as its two largest whole units among days, hours and minutes, in the
     * locale of resources ("3 days, 4 hr"); under a minute, or negative, it is "0 min".
     */
    public static String formatDuration(Resources resources, long millis) {
        // Negative millis clamp to 0, and integer division drops seconds, so 59,999 ms is 0
        // minutes.
        long minutes = Math.max(0L, millis) / 60000L;
        // Example: 93,780,000 ms is 1,563 min, giving {1563/1440 = 1 day, 26 % 24 = 2 hr, 1563 %
        // 60 = 3 min}. The loop keeps only 1 day and 2 hr.
        long[] amounts = {minutes / 1440L, minutes / 60L % 24L, minutes % 60L};
        MeasureUnit[] units = {MeasureUnit.DAY, MeasureUnit.HOUR, MeasureUnit.MINUTE};
        ArrayList measures = new ArrayList();
        // The loop stops once two measures are collected, so minutes are dropped whenever days are
        // present.
        for (int i = 0; i < amounts.length && measures.size() < 2; i++) {
            // Units below the largest one present are kept even when zero, so "2 days, 0 hr"
            // does not become "2 days, 5 min".
            if (amounts[i] > 0 || !measures.isEmpty()) {
                measures.add(new Measure(amounts[i], units[i]));
            }
        }
        // Empty only when every amount is 0, so the result is never an empty string.
        if (measures.isEmpty()) {
            measures.add(new Measure(0, MeasureUnit.MINUTE));
        }
        // Only the first locale in the configuration is used; SHORT width gives abbreviated unit
        // names.
        MeasureFormat format = MeasureFormat.getInstance(resources.getConfiguration().getLocales().get(0), MeasureFormat.FormatWidth.SHORT);
        return format.formatMeasures((Measure[]) measures.toArray(new Measure[0]));
    }
}
