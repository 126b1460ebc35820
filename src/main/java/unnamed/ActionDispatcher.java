/*
 * Bundles many small two-argument lambdas into one class, and the byte given to the constructor
 * picks which branch invoke runs. Most branches take a Composer and an Integer of changed flags.
 * They either draw one piece of dialog or screen content (a text, an icon, an icon surface) or
 * skip the group. Branches 1 to 7 copy a value onto the view holder of a LayoutNode, and branches
 * 8 and 9 are string-joining steps for a fold. The static methods pass call-screen pieces to
 * VoiceControlPanels unchanged.
 */
package unnamed;

import android.view.View;

import app.shengqiao.ts.debug.R;

public final class ActionDispatcher
  implements ComposableLambda
{
  /**
   * Set once at construction and read on every invoke call. Values 0 to 28 have their own branch,
   * and any other value falls to the default branch, which draws nothing.
   */
  public final byte $arity;

  public ActionDispatcher(byte paramByte)
  {
    this.$arity = paramByte;
  }

  /** The call screen's header: VoiceControlPanels.showAppHeader, under the name the call screen calls it by. */
  public static void topBar(ValueProvider onBack, FragmentCallback actions, Composer composer, int changed)
  {
    VoiceControlPanels.showAppHeader(onBack, actions, composer, changed);
  }

  /** The call screen's talk button: VoiceControlPanels.showTalkButton, under the name the call screen calls it by. */
  public static void pttButton(boolean pressed, ActionCallback2 onPressChange, ComposeModifier modifier, Composer composer, int changed)
  {
    VoiceControlPanels.showTalkButton(pressed, onPressChange, modifier, composer, changed);
  }

  /** The call screen's error banner: VoiceControlPanels.showWarningBanner, under the name the call screen calls it by. */
  public static void errorBanner(String message, ValueProvider onDismiss, ComposeModifier modifier, float padding, Composer composer, int changed)
  {
    VoiceControlPanels.showWarningBanner(message, onDismiss, modifier, padding, composer, changed);
  }

  /**
   * The channel pane: VoiceControlPanels.showSlotRow, a card with header (the server row) over
   * content (the channel list), under the name the call screen calls it by.
   */
  public static void channelPane(ComposeModifier modifier, FragmentCallback header, TrackedComposable content, Composer composer, int changed)
  {
    // header is declared as FragmentCallback but cast here, so the object passed must also be a
    // TrackedComposable or the cast throws ClassCastException.
    VoiceControlPanels.showSlotRow(modifier, (TrackedComposable) header, content, composer, changed);
  }

  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    // Never reassigned, so the later form cond ? true : bool always equals cond itself.
    boolean bool = false;
    Composer composer;
    int i;
    switch ($arity)
    {
    case 0:
      // Branch 0 wraps the dialog icon content in a Surface that uses the dialogIcon modifier and
      // the accent color.
      TrackedComposable localTrackedComposable = DialogLambdas.iconContent;
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      // The low bit of the changed flags, and whether the two low bits differ from 2, decide if
      // the body runs. For changed = 2 the call gets (0, false), and for changed = 1 it gets (1,
      // true). When shouldExecute returns false the group is skipped, and every composable branch
      // below repeats this same test.
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        SurfaceKt.Surface(ModifierPresets.dialogIcon, null, AppColors.accentColor, 0L, 0.0F, 0.0F, null, localTrackedComposable, composer, 390, 122);
      else
        composer.skipToGroupEnd();
      break;
    case 1:
      // Branches 1 to 6 share one pattern. The first argument is a LayoutNode whose view holder is
      // looked up, and the second argument is stored on it as its update block, release block,
      // modifier, density, lifecycle owner or saved-state owner.
      ViewInterop.requireViewFactoryHolder((LayoutNode)paramObject1).setUpdateBlock((ActionCallback2)paramObject2);
      break;
    case 2:
      ViewInterop.requireViewFactoryHolder((LayoutNode)paramObject1).setReleaseBlock((ActionCallback2)paramObject2);
      break;
    case 3:
      ViewInterop.requireViewFactoryHolder((LayoutNode)paramObject1).setModifier((ComposeModifier)paramObject2);
      break;
    case 4:
      ViewInterop.requireViewFactoryHolder((LayoutNode)paramObject1).setDensity((Density)paramObject2);
      break;
    case 5:
      ViewInterop.requireViewFactoryHolder((LayoutNode)paramObject1).setLifecycleOwner((StateOwner)paramObject2);
      break;
    case 6:
      ViewInterop.requireViewFactoryHolder((LayoutNode)paramObject1).setSavedStateRegistryOwner((SavedStateRegistryOwner)paramObject2);
      break;
    case 7:
      // The holder is used as an Android View here, so its layout direction can be set on it
      // directly.
      View localView = ViewInterop.requireViewFactoryHolder((LayoutNode)paramObject1);
      int j = ((LayoutDirection)paramObject2).ordinal();
      // Ordinal 0 sets View layout direction 0 (LAYOUT_DIRECTION_LTR) and ordinal 1 sets 1
      // (LAYOUT_DIRECTION_RTL). Any other ordinal calls throwUnreachable, and the null return is
      // reached only if that call comes back.
      if (j != 0)
      {
        if (j != 1)
        {
          TransferCurve.throwUnreachable();
          return null;
        }
        i = 1;
      }
      else
      {
        i = 0;
      }
      localView.setLayoutDirection(i);
      break;
    case 8:
      String str = (String)paramObject1;
      CoroutineContext.Element localInfo = (CoroutineContext.Element)paramObject2;
      // Fold step that joins coroutine context elements. An empty accumulator yields just the
      // element's text; otherwise a comma and a space separate them. Folding elements printed as A
      // and then B from "" gives "A" and then "A, B".
      if (str.length() == 0)
        return localInfo.toString();
      return new StringBuilder(str).append(", ").append(localInfo).toString();
    case 9:
      StringBuilder localStringBuilder = (StringBuilder)paramObject1;
      VisitableValue localVisitableValue = (VisitableValue)paramObject2;
      // The separator is skipped while the builder holds at most one character, so a builder that
      // starts with a single opening character gets no comma before its first item. "[" plus x
      // gives "[x", then "[x" plus y gives "[x, y".
      if (localStringBuilder.length() > 1)
        localStringBuilder.append(", ");
      // Returns the same builder, not Unit, so the result feeds the next fold step.
      return localStringBuilder.append(localVisitableValue);
    case 10:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      // Branches 10, 11, 12, 15, 18, 25, 26 and 28 each draw one fixed Chinese text with default
      // styling and the same flag arguments.
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        TextKt.RenderText("使用这张账号头像？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      else
        composer.skipToGroupEnd();
      break;
    case 11:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        TextKt.RenderText("移除账号在线头像？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      else
        composer.skipToGroupEnd();
      break;
    case 12:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        TextKt.RenderText("其他状态头像及服务器头像保持原样。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      else
        composer.skipToGroupEnd();
      break;
    case 13:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      // Branches 13 and 14 draw nothing. They only skip the group when the test fails.
      if (!composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        composer.skipToGroupEnd();
      break;
    case 14:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (!composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        composer.skipToGroupEnd();
      break;
    case 15:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        TextKt.RenderText("关于回响", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      else
        composer.skipToGroupEnd();
      break;
    case 16:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      // Unlike the fixed-text branches, 16 and 17 look their text up from a string resource and
      // draw it in AppColors.contentColor.
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        TextKt.RenderText(StringResources.stringResource(R.string.chat_choose_pictures, composer), null, AppColors.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
      else
        composer.skipToGroupEnd();
      break;
    case 17:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        TextKt.RenderText(StringResources.stringResource(R.string.chat_take_photo, composer), null, AppColors.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
      else
        composer.skipToGroupEnd();
      break;
    case 18:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        TextKt.RenderText("发送云端消息…", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      else
        composer.skipToGroupEnd();
      break;
    case 19:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        IconsUtil.pickImage(0, composer);
      else
        composer.skipToGroupEnd();
      break;
    case 20:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      // Branches 20, 21 and 23 draw a shared icon, each with its own content description and tint.
      // 21 and 23 use the same refresh icon in different colors.
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        IconKt.Icon(IconsUtil.backIcon(), "返回", null, AppColors.contentColor, composer, 48, 4);
      else
        composer.skipToGroupEnd();
      break;
    case 21:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        IconKt.Icon(IconsUtil.refreshIcon(), "刷新服务器", null, AppColors.serverIconColor, composer, 48, 4);
      else
        composer.skipToGroupEnd();
      break;
    case 22:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
      {
        // the "add" icon is built once and cached
        IconSpec localImageVector = ViewInterop.addIcon;
        // A null ViewInterop.addIcon means no call has built the vector yet, so only the first
        // such call pays for the build below.
        if (localImageVector == null)
        {
          ImageVectorBuilder localImageVectorBuilder = new ImageVectorBuilder("Rounded.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
          int fillType = VectorDefaults.fillType;
          SolidColor localSolidColor = new SolidColor(ColorValue.black);
          PathBuilder localPathBuilder = new PathBuilder((byte)2);
          // The path traces a plus sign with rounded arm ends. Each arm is 2 units wide and
          // reaches from 5 to 19 on its axis, and each rounded end is a curve followed by its
          // reflection.
          localPathBuilder.moveTo(18.0F, 13.0F);
          localPathBuilder.horizontalLineToRelative(-5.0F);
          localPathBuilder.verticalLineToRelative(5.0F);
          localPathBuilder.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
          localPathBuilder.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
          localPathBuilder.verticalLineToRelative(-5.0F);
          localPathBuilder.horizontalLineTo(6.0F);
          localPathBuilder.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
          localPathBuilder.reflectiveCurveToRelative(0.45F, -1.0F, 1.0F, -1.0F);
          localPathBuilder.horizontalLineToRelative(5.0F);
          localPathBuilder.verticalLineTo(6.0F);
          localPathBuilder.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
          localPathBuilder.reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F);
          localPathBuilder.verticalLineToRelative(5.0F);
          localPathBuilder.horizontalLineToRelative(5.0F);
          localPathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
          localPathBuilder.reflectiveCurveToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
          localPathBuilder.close();
          ImageVectorBuilder.addPath(localImageVectorBuilder, localPathBuilder.nodes, 0, localSolidColor);
          localImageVector = localImageVectorBuilder.build();
          ViewInterop.addIcon = localImageVector;
        }
        IconKt.Icon(localImageVector, "添加服务器", null, 0L, composer, 48, 12);
      }
      else
      {
        composer.skipToGroupEnd();
      }
      break;
    case 23:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2 ? true : bool))
        IconKt.Icon(IconsUtil.refreshIcon(), "刷新好友", null, AppColors.friendIconColor, composer, 48, 4);
      else
        composer.skipToGroupEnd();
      break;
    case 24:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2))
        MoveToNextKt.MoveToNext(0, composer);
      else
        composer.skipToGroupEnd();
      break;
    case 25:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2 ? true : bool))
        TextKt.RenderText("退出本机账号？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      else
        composer.skipToGroupEnd();
      break;
    case 26:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2 ? true : bool))
        TextKt.RenderText("清除本机的账号和云消息凭据，本机收藏与当前语音连接会保留。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      else
        composer.skipToGroupEnd();
      break;
    case 27:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2 ? true : bool))
        IconsUtil.clearCredentials(6, composer);
      else
        composer.skipToGroupEnd();
      break;
    case 28:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (composer.shouldExecute(i & 0x1, (i & 0x3) != 2 ? true : bool))
        TextKt.RenderText("换个服务器聊？", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
      else
        composer.skipToGroupEnd();
      break;
    // Any arity not listed above, negative bytes included, draws nothing and only skips the group
    // when the test fails.
    default:
      composer = (Composer)paramObject1;
      i = ((Integer)paramObject2).intValue();
      if (!composer.shouldExecute(i & 0x1, (i & 0x3) != 2 ? true : bool))
        composer.skipToGroupEnd();
      break;
    }
    // Every branch returns Unit except 8, 9 and the unreachable path of 7.
    return Unit.INSTANCE;
  }
}
