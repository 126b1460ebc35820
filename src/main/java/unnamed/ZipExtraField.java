/*
 * A callback for walking a zip entry's extra fields. Each call gets a header id as an Integer and
 * a data size as a Long, reads the matching bytes from the shared ZipDataReader, and stores
 * timestamps in the three CommandPatterns holders the caller supplied. Kind 0 handles the extended
 * timestamp field and kind 1 handles NTFS attribute tag 1; on any other id, both return Unit
 * without reading. Malformed data is reported through TransferCurve.throwIoExceptionMessage.
 */
package unnamed;

public final class ZipExtraField implements ComposableLambda {
    public final byte kind;
    public final CommandPatterns modifiedTime;
    public final CommandPatterns accessTime;
    public final CommandPatterns createTime;
    public final ZipDataReader reader;

    /**
     * Parameter order alone decides the kind: modifiedTime first gives kind 1, and reader first
     * gives kind 0.
     */
    public ZipExtraField(CommandPatterns modifiedTime, ZipDataReader reader, CommandPatterns accessTime, CommandPatterns createTime) {
        this.kind = (byte) 1;
        this.modifiedTime = modifiedTime;
        this.reader = reader;
        this.accessTime = accessTime;
        this.createTime = createTime;
    }

    public ZipExtraField(ZipDataReader reader, CommandPatterns modifiedTime, CommandPatterns accessTime, CommandPatterns createTime) {
        this.kind = (byte) 0;
        this.reader = reader;
        this.modifiedTime = modifiedTime;
        this.accessTime = accessTime;
        this.createTime = createTime;
    }

    @Override // unnamed.ComposableLambda
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Object unit = Unit.INSTANCE;
        CommandPatterns createTime = this.createTime;
        CommandPatterns accessTime = this.accessTime;
        ZipDataReader reader = this.reader;
        CommandPatterns modifiedTime = this.modifiedTime;
        switch (kind) {
            case 0: {
                int headerId = ((Integer) obj).intValue();
                long dataSize = ((Long) obj2).longValue();
                // 21589 (0x5455) is the extended timestamp extra field
                if (headerId == 21589) {
                    long requiredSize = 1L;
                    // At least the one flags byte must be present before anything is read.
                    if (dataSize >= 1L) {
                        int flags = reader.readByte() & 255;
                        // Only the low three flag bits matter; any other set bits are ignored.
                        boolean hasModifiedTime = (flags & 1) == 1;
                        boolean hasAccessTime = (flags & 2) == 2;
                        boolean hasCreateTime = (flags & 4) == 4;
                        if (hasModifiedTime) {
                            // The flags byte plus one 4-byte time; the value is set to 5 rather
                            // than added to, because it starts at 1.
                            requiredSize = 5L;
                        }
                        if (hasAccessTime) {
                            requiredSize += 4L;
                        }
                        // Example: flags 5 (modified and create) gives 1, then 5, then 9 for the
                        // create check, so dataSize must be at least 9 and two ints are read.
                        if (dataSize >= (hasCreateTime ? requiredSize + 4L : requiredSize)) {
                            // Times are read in modified, access, create order, only for the flags
                            // present; any further bytes in the field are not read here.
                            if (hasModifiedTime) {
                                modifiedTime.value = reader.readInt();
                            }
                            if (hasAccessTime) {
                                accessTime.value = reader.readInt();
                            }
                            if (hasCreateTime) {
                                createTime.value = reader.readInt();
                            }
                            return unit;
                        }
                        TransferCurve.throwIoExceptionMessage("bad zip: extended timestamp extra too short");
                    } else {
                        TransferCurve.throwIoExceptionMessage("bad zip: extended timestamp extra too short");
                    }
                    unit = null;
                }
                return unit;
            }
            default: {
                int attributeTag = ((Integer) obj).intValue();
                long attributeSize = ((Long) obj2).longValue();
                // Only attribute tag 1 is handled; other tags return Unit without reading.
                if (attributeTag == 1) {
                    // A non-null modifiedTime value is treated as a repeated tag 1.
                    if (modifiedTime.value == null) {
                        // 24 bytes is three 8-byte longs, read as modified, access and create
                        // time.
                        if (attributeSize == 24L) {
                            modifiedTime.value = reader.readLong();
                            accessTime.value = reader.readLong();
                            createTime.value = reader.readLong();
                            return unit;
                        }
                        TransferCurve.throwIoExceptionMessage("bad zip: NTFS extra attribute tag 0x0001 size != 24");
                    } else {
                        TransferCurve.throwIoExceptionMessage("bad zip: NTFS extra attribute tag 0x0001 repeated");
                    }
                    unit = null;
                }
                return unit;
            }
        }
    }
}
