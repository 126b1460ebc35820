/*
 * A single callable whose behaviour is chosen by kind. Most kinds are composable bodies that draw
 * a button, box or checkbox wired to the shared state. Kinds 3, 10, 12 and the default instead
 * take plain values and write to the state or start an action. The composable kinds receive the
 * composer and change bits, run only when the composer agrees, and cache their click callbacks in
 * the composition so the same instance is reused across passes. Kind 9 nests a kind 8 instance
 * over the same state as its button content: 9 supplies the click, and 8 draws the icon that
 * matches the boolean state.
 */
package unnamed;

import io.github.syratia.pocketts.MainActivity;

public final class VisibilityToggleAction implements ComposableLambda {
    
  /**
   * Selects the branch in invoke. Any value without its own case, including negative bytes, falls
   * to the default aspect-ratio branch.
   */
  public final byte kind;
  /**
   * Shared by every branch. Its held type depends on kind wherever a branch reads or writes it
   * directly: Boolean for kinds 8, 10 and 11, a composable lambda for 2, a LongBox for 3, and a
   * Float for 12 and the default.
   */
  public final MutableState state;
    
  public VisibilityToggleAction(MutableState state, byte kind) {
      super();
      this.kind = kind;
      this.state = state;
  }
    
  @Override
  public final Object invoke(Object p1, Object p2) {
      byte kind = this.kind;
      MutableState state = this.state;
      switch (kind) {
          case 0: {
              Composer composer = (Composer) p1;
              int changed = (Integer) p2;
              // shouldExecute gets the low bit of changed and whether the low two bits differ from
              // 2. When it returns false, the else branch skips to the group end and keeps what
              // was composed before.
              if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // rememberedValue returns the defaultStyle sentinel when this slot holds nothing
                  // yet, so the click callback is created on the first pass and reused later
                  // without any change check.
                  Object value = composer.rememberedValue();
                  if (value == SharedHolder.defaultStyle) {
                      value = new DismissLambda(state, (byte) 1);
                      composer.updateRememberedValue(value);
                  }
                  // The only per-instance input is the remembered callback; the icon content is
                  // the shared lambdaBlockI.
                  Button.iconButton((ValueProvider) value, null, false, null, null, null, AppUiUtils.lambdaBlockI, composer, 805306374, 510);
              } else {
                  composer.skipToGroupEnd();
              }
              return Unit.INSTANCE;
          }
          case 1: {
              Composer composer = (Composer) p1;
              int changed = (Integer) p2;
              if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  Object value = composer.rememberedValue();
                  if (value == SharedHolder.defaultStyle) {
                      // Same shape as kind 0, but with DismissLambda kind 2 and lambdaBlockF as
                      // the icon content.
                      value = new DismissLambda(state, (byte) 2);
                      composer.updateRememberedValue(value);
                  }
                  Button.iconButton((ValueProvider) value, null, false, null, null, null, AppUiUtils.lambdaBlockF, composer, 805306374, 510);
              } else {
                  composer.skipToGroupEnd();
              }
              return Unit.INSTANCE;
          }
          case 2: {
              Composer composer = (Composer) p1;
              int changed = (Integer) p2;
              if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                  ComposeModifier modifier = ModifierRoot.INSTANCE;
                  Object value = composer.rememberedValue();
                  if (value == SharedHolder.defaultStyle) {
                      // ClickCallback captures nothing from this instance, so one remembered
                      // object serves every state value.
                      value = new ClickCallback((byte) 8);
                      composer.updateRememberedValue(value);
                  }
                  // The box content is whatever composable the state holds right now. Reading the
                  // state here ties this body to it, so a new value leads to another pass.
                  BoxUtil.box(Semantics.semantics(modifier, false, (ActionCallback2) value), (ComposableLambda) state.getValue(), composer, 0);
              } else {
                  composer.skipToGroupEnd();
              }
              return Unit.INSTANCE;
          }
          case 3: {
              // Fraction of the child's width and height at the centre of the part of it that overlaps the bounds
              SizeRect bounds = (SizeRect) p1;
              SizeRect child = (SizeRect) p2;
              int left = child.left;
              int bottom = child.bottom;
              int right = child.right;
              int top = child.top;
              int boundsRight = bounds.right;
              int boundsTop = bounds.top;
              int boundsBottom = bounds.bottom;
              int boundsLeft = bounds.left;
              // fractionY starts at 1 because the case where the child lies wholly above the
              // bounds (bottom <= boundsTop) never assigns it.
              float fractionY = 1.0F;
              float fractionX;
              // Horizontal cases: a child wholly to the right of the bounds gives 0, wholly to the
              // left gives 1, and a zero width gives 0. Otherwise the result is the midpoint of
              // the overlap, measured from the child's left edge.
              if (left < boundsRight) {
                  if (right <= boundsLeft) {
                      fractionX = 1.0F;
                  } else if (child.width() != 0) {
                      int max = Math.max(boundsLeft, left);
                      // Example with bounds 0..100 and child 50..150: max is 50, min is 100, (100
                      // + 50) / 2 = 75, 75 - 50 = 25, and 25 / 100 = 0.25. The midpoint uses
                      // integer division before the cast, so an odd sum truncates.
                      fractionX = (float) ((Math.min(bounds.right, right) + max) / 2 - left) / child.width();
                  } else {
                      fractionX = 0.0F;
                  }
              } else {
                  fractionX = 0.0F;
              }
              // Vertical cases mirror the horizontal ones: below the bounds gives 0, a zero height
              // gives 0, and above keeps the initial 1.
              if (top < boundsBottom) {
                  if (bottom > boundsTop) {
                      if (child.height() != 0) {
                          int max = Math.max(boundsTop, top);
                          // Example with bounds top 0 and bottom 100, and child 80..120: (100 +
                          // 80) / 2 = 90, 90 - 80 = 10, and 10 / 40 = 0.25.
                          fractionY = (float) ((Math.min(boundsBottom, bottom) + max) / 2 - top) / child.height();
                      } else {
                          fractionY = 0.0F;
                      }
                  }
              } else {
                  fractionY = 0.0F;
              }
              // Both fractions are packed into one long and boxed, so the state receives a single
              // value per call.
              long packed = LongBox.pack(fractionX, fractionY);
              state.setValue(new LongBox(packed));
              return Unit.INSTANCE;
          }
          case 4: {
              Composer composer = (Composer) p1;
              int changed = (Integer) p2;
              // Kinds 4 to 7 match kind 0 except for the StateWatcher kind (18, 16, 17, 19) and
              // the EqualsUtil icon lambda passed to iconButton.
              if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  Object value = composer.rememberedValue();
                  if (value == SharedHolder.defaultStyle) {
                      value = new StateWatcher(state, (byte) 18);
                      composer.updateRememberedValue(value);
                  }
                  Button.iconButton((ValueProvider) value, null, false, null, null, null, EqualsUtil.lambdaBlockO, composer, 805306374, 510);
              } else {
                  composer.skipToGroupEnd();
              }
              return Unit.INSTANCE;
          }
          case 5: {
              Composer composer = (Composer) p1;
              int changed = (Integer) p2;
              if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  Object value = composer.rememberedValue();
                  if (value == SharedHolder.defaultStyle) {
                      value = new StateWatcher(state, (byte) 16);
                      composer.updateRememberedValue(value);
                  }
                  Button.iconButton((ValueProvider) value, null, false, null, null, null, EqualsUtil.lambdaBlockR, composer, 805306374, 510);
              } else {
                  composer.skipToGroupEnd();
              }
              return Unit.INSTANCE;
          }
          case 6: {
              Composer composer = (Composer) p1;
              int changed = (Integer) p2;
              if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  Object value = composer.rememberedValue();
                  if (value == SharedHolder.defaultStyle) {
                      value = new StateWatcher(state, (byte) 17);
                      composer.updateRememberedValue(value);
                  }
                  Button.iconButton((ValueProvider) value, null, false, null, null, null, EqualsUtil.lambdaBlockT, composer, 805306374, 510);
              } else {
                  composer.skipToGroupEnd();
              }
              return Unit.INSTANCE;
          }
          case 7: {
              Composer composer = (Composer) p1;
              int changed = (Integer) p2;
              if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  Object value = composer.rememberedValue();
                  if (value == SharedHolder.defaultStyle) {
                      value = new StateWatcher(state, (byte) 19);
                      composer.updateRememberedValue(value);
                  }
                  Button.iconButton((ValueProvider) value, null, false, null, null, null, EqualsUtil.lambdaBlockW, composer, 805306374, 510);
              } else {
                  composer.skipToGroupEnd();
              }
              return Unit.INSTANCE;
          }
          case 8: {
              Composer composer = (Composer) p1;
              int changed = (Integer) p2;
              if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  IconSpec icon;
                  // Both icons are built once and cached
                  if ((Boolean) state.getValue()) {
                      // A true state picks the VisibilityOff icon, and false picks the plain
                      // Visibility icon.
                      icon = VisibilityOffHolder.icon;
                      if (icon == null) {
                          // Both the default size and the viewport are 24 by 24. The path commands
                          // below trace the outline in that coordinate space, mixing absolute and
                          // relative moves.
                          ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.VisibilityOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                          int fillType = VectorDefaults.fillType;
                          SolidColor fill = new SolidColor(ColorValue.black);
                          PathBuilder path = PathStarts.startAt(12.0F, 6.5F);
                          path.relativeCurveTo(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                          path.relativeCurveTo(0.0F, 0.51F, -0.1F, 1.0F, -0.24F, 1.46F);
                          path.relativeLineTo(3.06F, 3.06F);
                          path.relativeCurveTo(1.39F, -1.23F, 2.49F, -2.77F, 3.18F, -4.53F);
                          path.curveTo(21.27F, 7.11F, 17.0F, 4.0F, 12.0F, 4.0F);
                          path.relativeCurveTo(-1.27F, 0.0F, -2.49F, 0.2F, -3.64F, 0.57F);
                          path.relativeLineTo(2.17F, 2.17F);
                          path.relativeCurveTo(0.47F, -0.14F, 0.96F, -0.24F, 1.47F, -0.24F);
                          path.close();
                          path.moveTo(2.71F, 3.16F);
                          path.relativeCurveTo(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                          path.relativeLineTo(1.97F, 1.97F);
                          path.curveTo(3.06F, 7.83F, 1.77F, 9.53F, 1.0F, 11.5F);
                          path.curveTo(2.73F, 15.89F, 7.0F, 19.0F, 12.0F, 19.0F);
                          path.relativeCurveTo(1.52F, 0.0F, 2.97F, -0.3F, 4.31F, -0.82F);
                          path.relativeLineTo(2.72F, 2.72F);
                          path.relativeCurveTo(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                          path.relativeCurveTo(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                          path.lineTo(4.13F, 3.16F);
                          path.relativeCurveTo(-0.39F, -0.39F, -1.03F, -0.39F, -1.42F, 0.0F);
                          path.close();
                          path.moveTo(12.0F, 16.5F);
                          path.relativeCurveTo(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                          path.relativeCurveTo(0.0F, -0.77F, 0.18F, -1.5F, 0.49F, -2.14F);
                          path.relativeLineTo(1.57F, 1.57F);
                          path.relativeCurveTo(-0.03F, 0.18F, -0.06F, 0.37F, -0.06F, 0.57F);
                          path.relativeCurveTo(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                          path.relativeCurveTo(0.2F, 0.0F, 0.38F, -0.03F, 0.57F, -0.07F);
                          path.lineTo(14.14F, 16.0F);
                          path.relativeCurveTo(-0.65F, 0.32F, -1.37F, 0.5F, -2.14F, 0.5F);
                          path.close();
                          path.moveTo(14.97F, 11.17F);
                          path.relativeCurveTo(-0.15F, -1.4F, -1.25F, -2.49F, -2.64F, -2.64F);
                          path.relativeLineTo(2.64F, 2.64F);
                          path.close();
                          // All subpaths go into one node list with a solid black fill; a tint is
                          // passed separately to the icon call below.
                          ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                          icon = builder.build();
                          // The built icon is stored in its static holder, so later passes with
                          // the same state reuse it instead of rebuilding.
                          VisibilityOffHolder.icon = icon;
                      }
                  } else {
                      icon = VisibilityHolder.icon;
                      if (icon == null) {
                          ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                          int fillType = VectorDefaults.fillType;
                          SolidColor fill = new SolidColor(ColorValue.black);
                          PathBuilder path = PathStarts.startAt(12.0F, 4.0F);
                          path.curveTo(7.0F, 4.0F, 2.73F, 7.11F, 1.0F, 11.5F);
                          path.curveTo(2.73F, 15.89F, 7.0F, 19.0F, 12.0F, 19.0F);
                          path.relativeSmoothCurveTo(9.27F, -3.11F, 11.0F, -7.5F);
                          path.curveTo(21.27F, 7.11F, 17.0F, 4.0F, 12.0F, 4.0F);
                          path.close();
                          path.moveTo(12.0F, 16.5F);
                          path.relativeCurveTo(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                          path.relativeSmoothCurveTo(2.24F, -5.0F, 5.0F, -5.0F);
                          path.relativeSmoothCurveTo(5.0F, 2.24F, 5.0F, 5.0F);
                          path.relativeSmoothCurveTo(-2.24F, 5.0F, -5.0F, 5.0F);
                          path.close();
                          path.moveTo(12.0F, 8.5F);
                          path.relativeCurveTo(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                          path.relativeSmoothCurveTo(1.34F, 3.0F, 3.0F, 3.0F);
                          path.relativeSmoothCurveTo(3.0F, -1.34F, 3.0F, -3.0F);
                          path.relativeSmoothCurveTo(-1.34F, -3.0F, -3.0F, -3.0F);
                          path.close();
                          ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                          icon = builder.build();
                          VisibilityHolder.icon = icon;
                      }
                  }
                  // The state is read again for the content description, which switches between
                  // the two fixed strings on the same boolean that chose the icon.
                  IconButtons.icon(icon, ((Boolean) state.getValue()).booleanValue() ? "隐藏密码" : "显示密码", null, ThemeColors.iconTint, composer, 0, 4);
              } else {
                  composer.skipToGroupEnd();
              }
              return Unit.INSTANCE;
          }
          case 9: {
              Composer composer = (Composer) p1;
              int changed = (Integer) p2;
              if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // Unlike kinds 0, 1 and 4 to 7, the click callback is rebuilt whenever the state
                  // object itself changes, not only on the first pass.
                  boolean stateChanged = composer.changed(state);
                  Object value = composer.rememberedValue();
                  if (stateChanged || value == SharedHolder.defaultStyle) {
                      value = new StateWatcher(state, (byte) 22);
                      composer.updateRememberedValue(value);
                  }
                  // The button content is a kind 8 instance over the same state, wrapped under a
                  // fixed key so the composer can track it between passes and the icon follows the
                  // state.
                  Button.compactIconButton((ValueProvider) value, null, false, null, null, CertificateCleaner.composableLambda(530833035, new VisibilityToggleAction(state, (byte) 8), composer), composer, 1572864, 62);
              } else {
                  composer.skipToGroupEnd();
              }
              return Unit.INSTANCE;
          }
          case 10: {
              int mode = (Integer) p1;
              boolean flag = (Boolean) p2;
              // The state is cleared first, so it ends up false even when no activity instance
              // exists.
              state.setValue(Boolean.FALSE);
              MainActivity activity = MainActivity.instance;
              if (activity != null) {
                  CameraShareStarter request = new CameraShareStarter(mode, flag);
                  // Ask for the camera permission first when it is not granted yet
                  if (activity.checkSelfPermission("android.permission.CAMERA") == 0) {
                      request.getValue();
                  } else {
                      // Otherwise the request is kept in the activity's appState and the
                      // permission prompt is launched; it is not run here.
                      activity.appState = request;
                      activity.secondaryActivityLauncher.launch("android.permission.CAMERA");
                  }
              }
              return Unit.INSTANCE;
          }
          case 11: {
              Composer composer = (Composer) p1;
              int changed = (Integer) p2;
              if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // The checkbox shows the current boolean. The remembered ValueSetter is its
                  // change callback, built once.
                  boolean checked = (Boolean) state.getValue();
                  Object value = composer.rememberedValue();
                  if (value == SharedHolder.defaultStyle) {
                      value = new ValueSetter(state, (byte) 21);
                      composer.updateRememberedValue(value);
                  }
                  BackgroundModifiers.checkbox(checked, (ActionCallback2) value, null, false, AppUiUtils.mergeTextColors(ThemeColors.accent, ThemeColors.textMuted, 0L, 0L, composer, 60), composer, 48, 44);
              } else {
                  composer.skipToGroupEnd();
              }
              return Unit.INSTANCE;
          }
          case 12: {
              int width = (Integer) p1;
              int height = (Integer) p2;
              // This is float division: 1920 by 1080 gives about 1.78. A zero height yields
              // infinity or NaN rather than an exception. The ratio is stored before the size
              // check below.
              state.setValue((float) width / height);
              // Notify the listener only when a valid size differs from the last one
              if (width > 0 && height > 0 && (width != FileUtil.lastWidth || height != FileUtil.lastHeight)) {
                  // The static last size is updated before notifying, so the same size arriving
                  // twice, such as 1920 by 1080, reaches the listener only once.
                  FileUtil.lastWidth = width;
                  FileUtil.lastHeight = height;
                  ValueProvider listener = FileUtil.onChanged;
                  // When no listener is registered, the size is still recorded.
                  if (listener != null) {
                      listener.getValue();
                  }
              }
              return Unit.INSTANCE;
          }
          default:
              // Computes the same ratio as kind 12, without the listener or the size bookkeeping.
              // The Integer casts throw if other types are passed.
              state.setValue((float) ((Integer) p1).intValue() / ((Integer) p2).intValue());
              return Unit.INSTANCE;
      }
  }

}
