/*
 * Holds an immutable snapshot of one channel, built either from every property or, for a channel
 * known only by id and name, from defaults. A change is made with copyWith, which builds a new
 * instance from the given values and keeps the channel's own values wherever a mask bit is set.
 * displayName strips a spacer tag for display. equals and hashCode cover every field, so two
 * updates that describe the same state compare equal.
 */
package unnamed;

import java.util.Objects;

/**
 * One channel on the voice server, as the server's channel properties describe it. order is the
 * id of the sibling channel directly above it (0 for the top slot); maxClients -1 means unlimited.
 */
public final class ChannelUpdate {
    public final int id;
    public final int parentId;
    public final int order;
    public final String name;
    public final String topic;
    public final boolean isDefault;
    public final boolean hasPassword;
    public final int codec;
    public final int codecQuality;
    public final int neededTalkPower;
    public final int maxClients;
    public final boolean isPermanent;
    public final boolean isSemiPermanent;
    public final long iconId;
    public final String description;
    public final String bannerGfxUrl;
    public final int bannerMode;

    public ChannelUpdate(int id, int parentId, int order, String name, String topic, boolean isDefault,
            boolean hasPassword, int codec, int codecQuality, int neededTalkPower, int maxClients,
            boolean isPermanent, boolean isSemiPermanent, long iconId, String description, String bannerGfxUrl,
            int bannerMode) {
        this.id = id;
        this.parentId = parentId;
        this.order = order;
        this.name = name;
        this.topic = topic;
        this.isDefault = isDefault;
        this.hasPassword = hasPassword;
        this.codec = codec;
        this.codecQuality = codecQuality;
        this.neededTalkPower = neededTalkPower;
        this.maxClients = maxClients;
        this.isPermanent = isPermanent;
        this.isSemiPermanent = isSemiPermanent;
        this.iconId = iconId;
        this.description = description;
        this.bannerGfxUrl = bannerGfxUrl;
        this.bannerMode = bannerMode;
    }

    /**
     * A top-level channel with the given id and name and nothing else known yet: Opus voice at
     * quality 6, no talk power needed, no client limit, no flags set.
     */
    public ChannelUpdate(int id, String name) {
        // parentId 0 and order 0 put the channel in the top slot of the top level. The text fields
        // get empty strings rather than null, which equals relies on.
        this(id, 0, 0, name, "", false, false, 4, 6, 0, -1, false, false, 0L, "", "", 0);
    }

    /**
     * A copy with the given values; a set bit of mask (bit 1 parentId through bit 16 bannerMode,
     * in parameter order) keeps the channel's own value instead. The id is always kept.
     */
    public static ChannelUpdate copyWith(ChannelUpdate c, int parentId, int order, String name, String topic,
            boolean isDefault, boolean hasPassword, int codec, int codecQuality, int neededTalkPower, int maxClients,
            boolean isPermanent, boolean isSemiPermanent, long iconId, String description, String bannerGfxUrl,
            int bannerMode, int mask) {
        // Bit 0 is never read. Example: mask (1 << 3) | (1 << 10) keeps c's name and maxClients
        // and takes the other fourteen values from the arguments, while mask 0 takes all sixteen
        // arguments.
        return new ChannelUpdate(c.id,
                (mask & (1 << 1)) != 0 ? c.parentId : parentId,
                (mask & (1 << 2)) != 0 ? c.order : order,
                (mask & (1 << 3)) != 0 ? c.name : name,
                (mask & (1 << 4)) != 0 ? c.topic : topic,
                (mask & (1 << 5)) != 0 ? c.isDefault : isDefault,
                (mask & (1 << 6)) != 0 ? c.hasPassword : hasPassword,
                (mask & (1 << 7)) != 0 ? c.codec : codec,
                (mask & (1 << 8)) != 0 ? c.codecQuality : codecQuality,
                (mask & (1 << 9)) != 0 ? c.neededTalkPower : neededTalkPower,
                (mask & (1 << 10)) != 0 ? c.maxClients : maxClients,
                (mask & (1 << 11)) != 0 ? c.isPermanent : isPermanent,
                (mask & (1 << 12)) != 0 ? c.isSemiPermanent : isSemiPermanent,
                (mask & (1 << 13)) != 0 ? c.iconId : iconId,
                (mask & (1 << 14)) != 0 ? c.description : description,
                (mask & (1 << 15)) != 0 ? c.bannerGfxUrl : bannerGfxUrl,
                (mask & (1 << 16)) != 0 ? c.bannerMode : bannerMode);
    }

    public String getName() {
        return this.name;
    }

    /**
     * The name as shown: for a spacer, a top-level channel named like "[cspacer]Lobby" or
     * "[*spacer1]-", the text after the spacer tag; for any other channel the name itself.
     */
    public String displayName() {
        // matches() needs the whole name to fit the pattern, so a name like "Lobby [spacer]" is
        // not treated as a spacer.
        java.util.regex.Matcher matcher = SPACER_NAME.matcher(this.name);
        // The tag only counts at the top level. "[cspacer]Lobby" with parentId 0 shows "Lobby",
        // but under parentId 7 it shows in full; "[spacer]" alone at the top level shows an empty
        // string.
        return this.parentId == 0 && matcher.matches() ? matcher.group(1) : this.name;
    }

    /**
     * The pattern is a '[', an optional one of l, c, r or '*', then "spacer", then any characters
     * other than ']', then ']' and the rest of the name as group 1. DOTALL lets that rest run
     * across line breaks.
     */
    private static final java.util.regex.Pattern SPACER_NAME = java.util.regex.Pattern.compile("\\[[lcr*]?spacer[^\\]]*](.*)", java.util.regex.Pattern.DOTALL);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelUpdate)) {
            return false;
        }
        ChannelUpdate o = (ChannelUpdate) obj;
        // The primitive fields are compared first, then the strings with equals, which needs this
        // channel's name, topic, description and bannerGfxUrl to be non-null.
        return id == o.id && parentId == o.parentId && order == o.order && isDefault == o.isDefault
                && hasPassword == o.hasPassword && codec == o.codec && codecQuality == o.codecQuality
                && neededTalkPower == o.neededTalkPower && maxClients == o.maxClients && isPermanent == o.isPermanent
                && isSemiPermanent == o.isSemiPermanent && iconId == o.iconId && bannerMode == o.bannerMode
                && name.equals(o.name) && topic.equals(o.topic) && description.equals(o.description)
                && bannerGfxUrl.equals(o.bannerGfxUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same seventeen fields that equals compares, so equal channels hash alike and
        // work as map keys.
        return Objects.hash(id, parentId, order, name, topic, isDefault, hasPassword, codec, codecQuality,
                neededTalkPower, maxClients, isPermanent, isSemiPermanent, iconId, description, bannerGfxUrl,
                bannerMode);
    }

    @Override
    public String toString() {
        // Only four fields are printed, so two unequal channels can print the same text.
        return "Channel(id=" + id + ", parentId=" + parentId + ", order=" + order + ", name=" + name + ")";
    }
}
