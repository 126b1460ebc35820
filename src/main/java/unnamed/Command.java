/*
 * Holds a command as a name plus its parameter Pairs, and prints it as the name followed by
 * key=value words.
 */
package unnamed;

import java.util.List;

/**
 * A server query command: its name and its parameters, Pairs of key and value in the order they
 * are sent.
 */
public final class Command {
    public final String name;
    public final List params;

    public Command(String name, List params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public String toString() {
        // Values are printed as they are, without escaping; for example, name ls with the pair (a,
        // 1) prints "ls a=1".
        StringBuilder text = new StringBuilder(name);
        for (Object param : params) {
            Pair pair = (Pair) param;
            text.append(' ').append(pair.first).append('=').append(pair.second);
        }
        return text.toString();
    }
}
