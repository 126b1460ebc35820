package unnamed;

public class ObjectUtils {
    protected ObjectUtils() {
    }

    /**
     * Whether position (packed float x high, y low, in root coordinates) lies within the bounds
     * of node's layer; edges count as inside. A node not placed matches nothing.
     */
    public static boolean matches(FocusNode node, long position) {
        // A node whose coordinator is null, or that is not attached, has no bounds yet.
        Coordinator coordinator = node.node.coordinator;
        if (coordinator == null || !node.node.attached) {
            return false;
        }
        long topLeft = coordinator.positionInRoot();
        long size = coordinator.getSize();
        // topLeft and size are packed as ints, x or width in the high 32 bits and y or height in
        // the low ones, while position is unpacked through DrawScope. For example, left 10 and
        // width 50 accept any x from 10 to 60, both ends included.
        float left = (int) (topLeft >> 32);
        float top = (int) topLeft;
        float x = DrawScope.unpackX(position);
        float y = DrawScope.unpackY(position);
        return x >= left && x <= left + (int) (size >> 32) && y >= top && y <= top + (int) size;
    }
}
