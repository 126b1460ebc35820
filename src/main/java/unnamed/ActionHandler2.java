/*
 * Composable content lambda used at two call sites, chosen by kind. Kind 0 renders a dialog's text
 * label, with wording that switches while the owner's refreshing flag is set. Any other kind
 * renders a label–value row with the owner's account count and a unit suffix. Both branches read
 * owner state when invoked, so each recomposition shows the current values.
 */
package unnamed;

public final class ActionHandler2 implements ComposableFunction3 {
   public final byte kind;
   public final LoginUiState owner;

   public ActionHandler2(LoginUiState var1, byte var2) {
      this.kind = var2;
      this.owner = var1;
   }

   @Override
   public Object invoke(Object var1, Object var2, Object var3) {
      switch (this.kind) {
         case 0 : {
            Composer $this$RenderDialog = (Composer)var2;
            int $dirty = (Integer)var3;
            // When shouldExecute declines for these dirty flags, the body is skipped and the
            // composer is moved past the group instead.
            if ($this$RenderDialog.shouldExecute($dirty & 1, ($dirty & 17) != 16)) {
               String var10000;
               if (this.owner.refreshing) {
                  var10000 = "正在刷新…";
               } else {
                  var10000 = "刷新账号头像";
               }

               ComposeComponents.RenderText(var10000, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$RenderDialog, 0, 0, 262142);
            } else {
               $this$RenderDialog.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default : {
            Composer $this$RenderSheet = (Composer)var2;
            int $dirty = (Integer)var3;
            if ($this$RenderSheet.shouldExecute($dirty & 1, ($dirty & 17) != 16)) {
               AnimationDefaults.labelValueRow("账号书签", this.owner.accounts.size() + " 个", $this$RenderSheet, 6);
            } else {
               $this$RenderSheet.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
