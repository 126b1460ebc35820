/*
 * Draws either the form for editing a saved server favourite or the two buttons of its delete
 * dialog, chosen by the variant byte that the constructor used sets. In the form, every value
 * lives in a MutableState supplied by the caller, and each input is handed a StateSetter built
 * from that state once and then kept by the composer. A clickable Advanced row works off the
 * expanded state, and that state's value on each composition decides whether the file port input
 * and its description appear. The dialog variant uses the same slots only to build its cancel and
 * delete actions.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

public final class FavouriteFormContent implements ComposableFunction3 {
   // Variant 0 draws the favourite form; variant 1 draws the delete dialog buttons and
   // reuses the same slots for the dialog's callback, session and states.
   public final byte variant;
   /**
    * Declared Object because the dialog variant keeps its onDeleted callback here; the form
    * variant keeps the auto-connect switch state here.
    */
   public final Object autoConnect;
   public final MutableState name;
   /**
    * Holds the expanded flag of the advanced section in the form variant and the session in the
    * dialog variant.
    */
   public final Object advancedExpanded;
   public final MutableState address;
   public final MutableState nickname;
   public final MutableState password;
   /**
    * In the dialog variant this is the ParcelableInteger passed to the constructor, cast back
    * before use.
    */
   public final MutableState filePort;

   /**
    * Dialog-buttons constructor: it sets variant 1 and parks onDeleted and session in the untyped
    * slots.
    */
   public FavouriteFormContent(
      ChannelRef session, ComposableLambda onDeleted, MutableState name, MutableState address, MutableState nickname, MutableState password, ParcelableInteger filePort
   ) {
      this.variant = 1;
      this.autoConnect = onDeleted;
      this.name = name;
      this.advancedExpanded = session;
      this.address = address;
      this.nickname = nickname;
      this.password = password;
      this.filePort = filePort;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      byte variant = this.variant;
      Unit unit = Unit.a;
      // Sentinel that rememberedValue returns when nothing has yet been stored in the current
      // remember slot.
      EmptyMarker empty = SharedHolder.defaultStyle;
      MutableState filePort = this.filePort;
      Object advancedExpanded = this.advancedExpanded;
      Object autoConnect = this.autoConnect;
      if (variant == 0) {
         MutableState autoConnectState = (MutableState)autoConnect;
         MutableState expandedState = (MutableState)advancedExpanded;
         ColumnScopeInstance column = (ColumnScopeInstance)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         column.getClass();
         // When the composer decides this content needs no new output, everything is skipped
         // through skipToGroupEnd and the earlier output stays.
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            // Column children use a SpacedArrangement of 10 and the AppUtil.start alignment.
            ColumnPolicy columnPolicy = ColumnUtil.columnPolicy(
               new SpacedArrangement(10.0F, new TransferCurve((byte)1)), AppUtil.start, composer, 6
            );
            // The compound key hash, the local map and the materialized modifier are captured
            // before the node starts, then applied to it below.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocalMap();
            ModifierRoot base = ModifierRoot.INSTANCE;
            ComposeModifier columnModifier = FloatMath.materialize(composer, base);
            LayoutNode.nodeFactory.getClass();
            // On the first composition a new layout node is created; on later passes the existing
            // node is reused.
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(LayoutNode.nodeFactory);
            } else {
               composer.useNode();
            }

            // Policy, local map, key hash and modifier are passed in that order through
            // ComposeUpdaterKt.P with the matching AppUtil type keys; requireActiveNode sits
            // between the hash and the modifier.
            ComposeUpdaterKt.P(AppUtil.typeEightPv, composer, columnPolicy);
            ComposeUpdaterKt.P(AppUtil.typeSeven, composer, locals);
            ComposeUpdaterKt.P(AppUtil.typeNine, composer, keyHash);
            ComposeUpdaterKt.requireActiveNode(composer);
            ComposeUpdaterKt.P(AppUtil.typeSix, composer, columnModifier);
            MutableState name = this.name;
            String nameValue = (String)name.getValue();
            // Remember slots are read in call order, so each field's setter is created once and
            // then found again on every recomposition; these calls must keep their order.
            Object nameSetter = composer.rememberedValue();
            if (nameSetter == empty) {
               nameSetter = new StateSetter(name, (byte)0);
               composer.updateRememberedValue(nameSetter);
            }

            ActionCallback2 onNameChange = (ActionCallback2)nameSetter;
            String nameLabel = IconCache.G(R.string.favourite_name, composer);
            MutableState address = this.address;
            // The name input also receives the current address value as its fifth argument, which
            // the address, nickname and password inputs leave null.
            VoiceControlPanels.n(
               nameValue,
               onNameChange,
               nameLabel,
               null,
               (String)address.getValue(),
               false,
               0,
               0,
               false,
               composer,
               48,
               488
            );
            String addressValue = (String)address.getValue();
            Object addressSetter = composer.rememberedValue();
            if (addressSetter == empty) {
               addressSetter = new StateSetter(address, (byte)0);
               composer.updateRememberedValue(addressSetter);
            }

            VoiceControlPanels.n(
               addressValue,
               (ActionCallback2)addressSetter,
               IconCache.G(R.string.server_address, composer),
               null,
               null,
               false,
               5,
               0,
               false,
               composer,
               1572912,
               440
            );
            MutableState nickname = this.nickname;
            String nicknameValue = (String)nickname.getValue();
            Object nicknameSetter = composer.rememberedValue();
            if (nicknameSetter == empty) {
               nicknameSetter = new StateSetter(nickname, (byte)0);
               composer.updateRememberedValue(nicknameSetter);
            }

            VoiceControlPanels.n(
               nicknameValue,
               (ActionCallback2)nicknameSetter,
               IconCache.G(R.string.favourite_nickname, composer),
               null,
               null,
               false,
               0,
               0,
               false,
               composer,
               48,
               504
            );
            MutableState password = this.password;
            String passwordValue = (String)password.getValue();
            Object passwordSetter = composer.rememberedValue();
            if (passwordSetter == empty) {
               passwordSetter = new StateSetter(password, (byte)0);
               composer.updateRememberedValue(passwordSetter);
            }

            VoiceControlPanels.n(
               passwordValue,
               (ActionCallback2)passwordSetter,
               IconCache.G(R.string.server_password, composer),
               null,
               null,
               true,
               0,
               0,
               false,
               composer,
               196656,
               472
            );
            String autoLabel = IconCache.G(R.string.favourite_auto, composer);
            boolean autoValue = (Boolean)autoConnectState.getValue();
            // The switch setter is a StateSetter with variant byte 3, unlike the text setters,
            // which use 0.
            Object autoSetter = composer.rememberedValue();
            if (autoSetter == empty) {
               autoSetter = new StateSetter(autoConnectState, (byte)3);
               composer.updateRememberedValue(autoSetter);
            }

            AnimationDefaults.switchRow(autoLabel, autoValue, false, (ActionCallback2)autoSetter, composer, 3072);
            // The advanced row spans the full width, is clipped to a rounded shape of 6, and gets
            // vertical padding of 6 after the click modifier.
            ComposeModifier rowBase = FloatMath.clip(SizeModifiers.fillMaxWidth(base, 1.0F), CornerShapes.rounded(6.0F));
            Object toggle = composer.rememberedValue();
            // The row's click handler is built once from the expanded state and kept in its
            // remember slot.
            if (toggle == empty) {
               toggle = new StateWatcher(expandedState, (byte)15);
               composer.updateRememberedValue(toggle);
            }

            ComposeModifier rowModifier = PaddingModifiers.paddingXY(Interactions.clickable(rowBase, false, null, (ValueProvider)toggle, 15), 0.0F, 6.0F);
            VerticalBias centerVertically = AppUtil.centerVertically;
            // Row children are placed with CertificateCleaner.rowArrangement and centred
            // vertically.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(CertificateCleaner.rowArrangement, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentLocalMap();
            ComposeModifier rowMaterialized = FloatMath.materialize(composer, rowModifier);
            // Same insert-or-reuse step as for the column, now for the row node.
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(LayoutNode.nodeFactory);
            } else {
               composer.useNode();
            }

            ComposeUpdaterKt.P(AppUtil.typeEightPv, composer, rowPolicy);
            ComposeUpdaterKt.P(AppUtil.typeSeven, composer, rowLocals);
            // Here the key hash is applied through ConcatFormatter.updateHash rather than
            // ComposeUpdaterKt.P.
            ConcatFormatter.updateHash(rowKeyHash, composer, AppUtil.typeNine, composer);
            ComposeUpdaterKt.P(AppUtil.typeSix, composer, rowMaterialized);
            String advancedLabel = IconCache.G(R.string.advanced, composer);
            long labelColor = ColorPalette.title;
            FontWeightValue weight = FontWeightValue.medium;
            long fontSize = ImageText.sp(14);
            // The label is drawn with a FloatBooleanElement of 1 and true, at medium weight and 14
            // sp, in the title colour.
            ComposeComponents.RenderText(
               advancedLabel,
               new FloatBooleanElement(1.0F, true),
               labelColor,
               fontSize,
               null,
               weight,
               0L,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               composer,
               1597440,
               0,
               262056
            );
            IconSpec icon;
            // The icon depends on the expanded state read during this composition, so a change to
            // that state brings a new icon on the next pass.
            if ((Boolean)expandedState.getValue()) {
               icon = ComposeUpdaterKt.u();
            } else {
               icon = IconCache.expandMore;
               if (icon == null) {
                  // Builds and caches the "expand more" chevron on first use.
                  ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.ExpandMore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = VectorDefaults.fillType;
                  SolidColor fill = new SolidColor(ColorValue.black);
                  PathBuilder path = new PathBuilder((byte)2);
                  path.l(15.88F, 9.29F);
                  path.j(12.0F, 13.17F);
                  path.j(8.12F, 9.29F);
                  path.g(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                  path.g(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                  path.k(4.59F, 4.59F);
                  path.g(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                  path.k(4.59F, -4.59F);
                  path.g(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                  path.g(-0.39F, -0.38F, -1.03F, -0.39F, -1.42F, 0.0F);
                  path.e();
                  ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                  icon = builder.build();
                  IconCache.expandMore = icon;
               }
            }

            long tint = ColorPalette.secondaryText;
            // The chevron is tinted with the secondary text colour, which the port description
            // below reuses.
            IconButtons.icon(icon, null, null, tint, composer, 48, 4);
            // Closes the row node, so the port inputs that follow land in the column rather than
            // inside the row.
            composer.end(true);
            if ((Boolean)expandedState.getValue()) {
               // The two branches open replace groups with different keys so the composer keeps
               // their slots apart; the collapsed branch holds an empty group.
               composer.startReplaceGroup(-1872989111);
               String portValue = (String)filePort.getValue();
               Object portSetter = composer.rememberedValue();
               if (portSetter == empty) {
                  portSetter = new StateSetter(filePort, (byte)0);
                  composer.updateRememberedValue(portSetter);
               }

               // Unlike the other inputs, the port input passes a hint string as its fifth
               // argument.
               VoiceControlPanels.n(
                  portValue,
                  (ActionCallback2)portSetter,
                  IconCache.G(R.string.favourite_file_port, composer),
                  null,
                  IconCache.G(R.string.favourite_file_port_hint, composer),
                  false,
                  3,
                  0,
                  false,
                  composer,
                  1572912,
                  424
               );
               // Description text in the tint colour at 12 sp.
               ComposeComponents.RenderText(
                  IconCache.G(R.string.favourite_file_port_desc, composer),
                  null,
                  tint,
                  ImageText.sp(12),
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  24576,
                  0,
                  262122
               );
               composer.end(false);
            } else {
               composer.startReplaceGroup(-1872568193);
               composer.end(false);
            }

            // Closes the column node opened at the top of this branch.
            composer.end(true);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      } else {
         // Dialog variant: the untyped slots are cast back to the types the dialog constructor
         // stored.
         ComposableLambda onDeleted = (ComposableLambda)autoConnect;
         ChannelRef session = (ChannelRef)advancedExpanded;
         ParcelableInteger port = (ParcelableInteger)filePort;
         ColumnScopeInstance row = (ColumnScopeInstance)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         row.getClass();
         if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            String cancelLabel = IconCache.G(R.string.cancel, composer);
            Object cancel = composer.rememberedValue();
            MutableState address = this.address;
            // The cancel action is made once from the address state and is then reused from its
            // remember slot.
            if (cancel == empty) {
               cancel = new DismissLambda(address, (byte)21);
               composer.updateRememberedValue(cancel);
            }

            ConfirmDialogs.button(cancelLabel, null, false, null, (ValueProvider)cancel, composer, 24576, 14);
            String deleteLabel = IconCache.G(R.string.delete, composer);
            boolean callbackChanged = composer.changed(onDeleted);
            MutableState name = this.name;
            // The non-short-circuit OR makes all three change checks run every time, so the
            // composer's reads stay in the same order on each pass.
            boolean anyChanged = callbackChanged | composer.changed(name) | composer.changedInstance(session);
            Object delete = composer.rememberedValue();
            // The delete action is rebuilt on the first composition and whenever onDeleted, name
            // or session is reported changed.
            if (anyChanged || delete == empty) {
               ChatRoomUpdater action = new ChatRoomUpdater(session, onDeleted, address, name, this.nickname, this.password, port);
               composer.updateRememberedValue(action);
               delete = action;
            }

            ValueProvider onDelete = (ValueProvider)delete;
            // The delete button uses ButtonStyle.DANGER, while the cancel button passes null for
            // its style.
            ConfirmDialogs.button(deleteLabel, ButtonStyle.DANGER, false, null, onDelete, composer, 48, 12);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
   }

   /**
    * Form constructor: sets variant 0, and every slot holds a MutableState.
    */
   public FavouriteFormContent(
      MutableState name,
      MutableState address,
      MutableState nickname,
      MutableState password,
      MutableState autoConnect,
      MutableState advancedExpanded,
      MutableState filePort
   ) {
      this.variant = 0;
      this.name = name;
      this.address = address;
      this.nickname = nickname;
      this.password = password;
      this.autoConnect = autoConnect;
      this.advancedExpanded = advancedExpanded;
      this.filePort = filePort;
   }
}
