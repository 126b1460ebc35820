/*
 * The composer invokes this block as the dialog's text content. kind is stored but is never read
 * by invoke.
 */
package unnamed;

/**
 * The text of the main screen's dialog about switching servers (kind 0, the only one): the name
 * of the saved server to switch to, or its address when it has no name, and under it the
 * address.
 */
public final class ProfileLambda implements ComposableLambda {
    public final Contact contact;
    public final byte kind;

    public ProfileLambda(Contact contact, byte kind) {
        this.contact = contact;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When shouldExecute says no, the body is skipped and the composer jumps to the end of the
        // group, keeping the text emitted last time.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String name = StringUtils.isBlank(contact.name) ? contact.address : contact.name;
            ComposeComponents.RenderText(name, null, Color2.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            // The address line is left out when the first line already shows the address, for
            // example when the name is blank, so the address never appears twice.
            if (!name.equals(contact.address)) {
                ComposeComponents.RenderText(contact.address, null, Color2.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
