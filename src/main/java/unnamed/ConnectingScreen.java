/*
 * Draws a connection status view from a UI state snapshot and a set of mutable callbacks. When
 * showSpinner is set, it shows only an action dialog whose confirm and dismiss callbacks are
 * cached in the composition. Otherwise it draws a server icon, a spacer and a title whose tap runs
 * a settings callback. Each callback object is stored with the composer and rebuilt only when its
 * inputs change, so the remember calls must run in the same order on every pass.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

import java.util.List;

public final class ConnectingScreen implements ComposableLambda {
   public final boolean showSpinner;
   public final UiState status;
   public final List hosts;
   public final MutableState onDismiss;
   public final MutableState onRetry;
   public final MutableState onCancel;
   public final MutableState onSettings;

   public ConnectingScreen(boolean showSpinner, UiState status, List hosts, MutableState onDismiss, MutableState onRetry, MutableState onCancel, MutableState onSettings) {
      this.showSpinner = showSpinner;
      this.status = status;
      this.hosts = hosts;
      this.onDismiss = onDismiss;
      this.onRetry = onRetry;
      this.onCancel = onCancel;
      this.onSettings = onSettings;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      int changed = (Integer) p2;
      // shouldExecute gets the low bit of changed and whether the low two bits differ from 2. A
      // false result skips the whole body through skipToGroupEnd at the end.
      boolean shouldRun = composer.shouldExecute(changed & 1, (changed & 3) != 2);
      Unit unit = Unit.INSTANCE;
      if (shouldRun) {
         boolean showSpinner = this.showSpinner;
         UiState status = this.status;
         EmptyMarker empty = SharedHolder.defaultStyle;
         if (showSpinner) {
            composer.startReplaceGroup(1159901553);
            boolean statusChanged = composer.changedInstance(status);
            List hosts = this.hosts;
            boolean invalid = statusChanged | composer.changedInstance(hosts);
            Object dispatcher = composer.rememberedValue();
            // The dispatcher captures hosts and status, so a new instance of either forces a new
            // one. The empty sentinel means nothing has been stored in this slot yet.
            if (invalid || dispatcher == empty) {
               ActionDispatcher2 created = new ActionDispatcher2(hosts, this.onRetry, status, this.onCancel, (byte) 11);
               composer.updateRememberedValue(created);
               dispatcher = created;
            }

            ValueProvider onConfirm = (ValueProvider) dispatcher;
            MutableState onDismiss = this.onDismiss;
            boolean dismissChanged = composer.changed(onDismiss);
            Object dismissAction = composer.rememberedValue();
            // The dismiss action captures onDismiss, so it is rebuilt only when that state object
            // changes.
            if (dismissChanged || dismissAction == empty) {
               dismissAction = new StateAction(onDismiss, (byte) 11);
               composer.updateRememberedValue(dismissAction);
            }

            SwitchComponents.actionDialog(onConfirm, (ValueProvider) dismissAction, composer, 0);
            composer.endGroup();
            // Returning here ends the body, so the icon and title are never drawn while the
            // spinner dialog is shown.
            return unit;
         }

         composer.startReplaceGroup(1160674197);
         composer.endGroup();
         long badgeId = status.serverIcon;
         ModifierRoot modifier = ModifierRoot.INSTANCE;
         // A positive serverIcon selects the server's own icon at 18 units, passing the address.
         // Zero or a negative value falls back to the generic servers icon in the accent tint.
         if (badgeId > 0L) {
            composer.startReplaceGroup(2115656285);
            ProfileComponents.MaterialIcon(status.serverIcon, status.address, 18.0F, composer, 384, 0);
            composer.endGroup();
         } else {
            composer.startReplaceGroup(1160948082);
            IconSpec icon = IconsUtil.serversIcon();
            long tint = ComposeColors.accent;
            IconButtons.icon(icon, null, ModifierExt.size(modifier, 18.0F), tint, composer, 432, 0);
            composer.endGroup();
         }

         Spacers.spacer(composer, ModifierExt.size(modifier, 8.0F));
         composer.startReplaceGroup(2115670766);
         String text = status.serverName;
         // An empty server name falls back to the connecting_to string, formatted with the
         // address.
         if (text.length() == 0) {
            text = StringResources.format(R.string.connecting_to, new Object[]{status.address}, composer);
         }

         composer.endGroup();
         Object settingsAction = composer.rememberedValue();
         // There is no change check here: the settings callback is created on the first pass only
         // and reused after that.
         if (settingsAction == empty) {
            settingsAction = new StateAction(this.onSettings, (byte) 12);
            composer.updateRememberedValue(settingsAction);
         }

         VoiceControlPanels.showTitleText(text, (ValueProvider) settingsAction, composer, 48);
         return unit;
      }
      composer.skipToGroupEnd();
      return unit;
   }
}
