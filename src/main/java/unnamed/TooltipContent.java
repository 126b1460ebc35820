/*
 * Renders one text line for a contact record. Tag 0 shows the name. Any other tag shows the
 * status, or a fixed fallback string when the status is empty. Both branches skip the group when
 * the composer says not to execute.
 */
package unnamed;

public final class TooltipContent implements ComposableLambda {
   public final ContactRecord content;
   public final byte tag;

   public TooltipContent(ContactRecord content, byte tag) {
      this.tag = tag;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit result = Unit.INSTANCE;
      switch (this.tag) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // shouldExecute receives bit 0 of changed and whether its low two bits differ from 2,
            // e.g. changed 2 passes 0 and false; when it returns false the group is skipped.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ComposeComponents.RenderText(this.content.getName(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return result;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               String status = this.content.getStatus();
               // Fallback text shown when the contact has no status
               String text;
               if (StringUtils.isEmpty(status)) {
                  text = "TeamSpeak 好友 · 不公开未经验证的在线状态";
               } else {
                  text = status;
               }

               ComposeComponents.RenderText(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return result;
         }
      }
   }
}
