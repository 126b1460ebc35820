/*
 * getValue reads the field states at the moment it runs, so it submits whatever the fields hold
 * when tapped. kind decides how action is cast and what comes back: the connect result for kind 0,
 * Unit for the sign-in form.
 */
package unnamed;

/**
 * The submit button of a main-screen form, reading the fields' states when tapped: kind 0 the
 * connect form (address, nickname, password), handed to a SubmitFunction that connects, with the
 * password remembered when one was typed and the server saved as the form's box (in codeShown's
 * place) says; kind 1 the sign-in form
 * (account, password, two-step code, the last left out unless it is shown), handed to a
 * LoginCallback.
 */
public final class FormSubmit implements ValueProvider {
    public final Object action;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState codeShown;
    public final byte kind;

    public FormSubmit(Object action, MutableState first, MutableState second, MutableState third, MutableState codeShown, byte kind) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.codeShown = codeShown;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // The first two fields are trimmed; the third is read as typed. The casts need
        // String-valued states.
        String one = ((String) first.getValue()).trim();
        String two = ((String) second.getValue()).trim();
        String three = (String) third.getValue();
        if (kind == 0) {
            // The password is marked remembered only when it is non-empty. codeShown's value is
            // passed through unchanged as the save-server flag, and the SubmitFunction's result is
            // returned.
            return ((SubmitFunction) action).k(one, two, three, !three.isEmpty(), codeShown.getValue());
        }
        // The code is sent only when its field is shown and not blank, so text left in a hidden
        // field is never sent. The password is read again untrimmed for login, so its spaces are
        // kept.
        boolean withCode = (Boolean) codeShown.getValue() && !StringUtils.isBlank(three);
        ((LoginCallback) action).login(one, (String) second.getValue(), withCode ? three.trim() : null);
        return Unit.INSTANCE;
    }
}
