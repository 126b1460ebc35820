/*
 * Holds either a profile or a conversation, with the fields the other kind does not use set to
 * empty values. The profile constructor takes kind from its caller and copies username into id.
 * The conversation constructor always sets kind 0 and leaves the profile strings empty.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Account data whose kind picks what it holds: 1 the profile of a cloud account (username, email,
 * avatarUrl); 0 a cloud chat conversation (id, title, participants by id, encrypted, messages).
 */
public final class AccountInfo {
    public final byte kind;
    public final String username;
    public final String email;
    public final String avatarUrl;
    public final String id;
    public final String title;
    public final Map participants;
    public final boolean encrypted;
    public final List messages;

    public AccountInfo(String username, String email, String avatarUrl, byte kind) {
        this.kind = kind;
        this.username = username;
        this.email = email;
        this.avatarUrl = avatarUrl;
        this.id = username;
        this.title = "";
        // Empty collections rather than null, so readers need no null checks on either kind.
        this.participants = Collections.emptyMap();
        this.encrypted = false;
        this.messages = Collections.emptyList();
    }

    public AccountInfo(String id, String title, Map participants, boolean encrypted, List messages) {
        this.kind = 0;
        this.username = "";
        this.email = "";
        this.avatarUrl = "";
        this.id = id;
        this.title = title;
        this.participants = participants;
        this.encrypted = encrypted;
        this.messages = messages;
    }
}
