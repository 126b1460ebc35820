/*
 * Immutable value holding the ten settings of one channel, with bit-mask forms for building it
 * with some arguments defaulted and for copying it with some fields kept. equals, hashCode and
 * toString each take in all ten fields, so two settings are equal only when every field matches.
 */
package unnamed;

public final class ChannelSettings {
    public final String name, description, newPassword; public final ChannelType kind; public final boolean password; public final int codec, quality, maxClients, parent, after;
    /**
     * Stores each argument as given. The masked constructor below always passes an empty
     * newPassword and never defaults parent or after; for example $d = 2 | 32 gives description ""
     * and codec 4 while keeping every other argument.
     */
    public ChannelSettings(String p1, String p2, ChannelType p3, boolean p4, String p5, int p6, int p7, int p8, int p9, int p10){name=p1;description=p2;kind=p3;password=p4;newPassword=p5;codec=p6;quality=p7;maxClients=p8;parent=p9;after=p10;}
    // Set bits of $d replace the matching argument with its default value
    public ChannelSettings(String p1, String p2, ChannelType p3, boolean p4, int p5, int p6, int p7, int p8, int p9, int $d) { this(p1, (($d & 2) != 0) ? "" : p2, (($d & 4) != 0) ? ChannelType.PERMANENT : p3, (($d & 8) != 0) ? false : p4, "", (($d & 32) != 0) ? 4 : p5, (($d & 64) != 0) ? 6 : p6, (($d & 128) != 0) ? -1 : p7, p8, p9); }
    // Set bits of $mask keep the current value of the matching field
    public static ChannelSettings copy$default(ChannelSettings $this, String name, String description, ChannelType kind, boolean password, String newPassword, int codec, int quality, int maxClients, int parent, int after, int $mask) { return new ChannelSettings(((($mask & 1) != 0) ? $this.name : name), ((($mask & 2) != 0) ? $this.description : description), ((($mask & 4) != 0) ? $this.kind : kind), ((($mask & 8) != 0) ? $this.password : password), ((($mask & 16) != 0) ? $this.newPassword : newPassword), ((($mask & 32) != 0) ? $this.codec : codec), ((($mask & 64) != 0) ? $this.quality : quality), ((($mask & 128) != 0) ? $this.maxClients : maxClients), ((($mask & 256) != 0) ? $this.parent : parent), ((($mask & 512) != 0) ? $this.after : after)); }
    /** The copy as copy$default makes it, for callers that name it copy. */
    public static ChannelSettings copy(ChannelSettings $this, String name, String description, ChannelType kind, boolean password, String newPassword, int codec, int quality, int maxClients, int parent, int after, int $mask) {
        // Example: $mask = 1 | 512 keeps $this.name and $this.after and takes the other eight
        // fields from the arguments.
        return copy$default($this, name, description, kind, password, newPassword, codec, quality, maxClients, parent, after, $mask);
    }
    /**
     * Strings are compared through Checks.areEqual, kind by reference, and the primitive fields
     * with ==.
     */
    @Override public final boolean equals(Object other){if (this==other)return true;if(!(other instanceof ChannelSettings))return false;ChannelSettings o=(ChannelSettings)other;if(!Checks.areEqual(name,o.name))return false;if(!Checks.areEqual(description,o.description))return false;if(kind!=o.kind)return false;if(password!=o.password)return false;if(!Checks.areEqual(newPassword,o.newPassword))return false;if(codec!=o.codec)return false;if(quality!=o.quality)return false;if(maxClients!=o.maxClients)return false;if(parent!=o.parent)return false;return after==o.after;}
    /**
     * Starts from name's hash times 31, so a null name throws here. It then folds each later field
     * in order through the Outlines helpers with multiplier 31 and adds after's hash last, so
     * equal settings hash alike.
     */
    @Override public final int hashCode(){int r=name.hashCode()*31;r=Outlines.hashString(description,r,31);r=Outlines.mix((kind.hashCode()+r)*31,31,password);r=Outlines.hashString(newPassword,r,31);r=Outlines.hashInt(codec,r,31);r=Outlines.hashInt(quality,r,31);r=Outlines.hashInt(maxClients,r,31);r=Outlines.hashInt(parent,r,31);return Integer.hashCode(after)+r;}
    /**
     * The text starts with Settings( rather than the class name and lists every field, newPassword
     * included.
     */
    @Override public final String toString(){StringBuilder b=new StringBuilder();b.append("Settings(name=").append(name);b.append(", description=").append(description);b.append(", kind=").append(kind);b.append(", password=").append(password);b.append(", newPassword=").append(newPassword);b.append(", codec=").append(codec);b.append(", quality=").append(quality);b.append(", maxClients=").append(maxClients);b.append(", parent=").append(parent);b.append(", after=").append(after);b.append(')');return b.toString();}
}
