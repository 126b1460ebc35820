/*
 * Value object for a chat picture link, compared field by field so that equal links collapse in
 * sets and map keys.
 */
package unnamed;

/**
 * A picture posted in chat as a [img]ts3image:// link: the file's name, the channel that holds it
 * and the folder path in that channel's files.
 */
public final class ImageLink {
    public final int channel;
    public final String path;
    public final String name;

    public ImageLink(int channel, String path, String name) {
        this.channel = channel;
        this.path = path;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageLink)) {
            return false;
        }
        ImageLink that = (ImageLink) other;
        // Channel, path and name must all match; path and name must not be null, since equals and
        // hashCode call methods on them.
        return this.channel == that.channel && this.path.equals(that.path) && this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Works out as channel*961 + path.hashCode()*31 + name.hashCode(); channel 2 with both
        // string hashes 0 gives 1922.
        return this.name.hashCode() + (this.path.hashCode() + Integer.hashCode(this.channel) * 31) * 31;
    }

    @Override
    public String toString() {
        return "ImageLink(channel=" + this.channel + ", path=" + this.path + ", name=" + this.name + ")";
    }
}
