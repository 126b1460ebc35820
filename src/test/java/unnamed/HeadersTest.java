/*
 * Checks Headers built from an array of alternating names and values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import org.junit.Test;

public class HeadersTest {
    @Test
    public void theLastValueOfANameWinsWhateverItsCase() {
        Headers headers = new Headers(new String[]{"Content-Type", "a", "Authorization", "secret", "content-type", "b"});
        // Six entries make three pairs, and the repeated name is still counted.
        assertEquals(3, headers.size());
        // Lookup ignores case and takes the last matching pair, so content-type's b wins over a.
        assertEquals("b", headers.getValue("CONTENT-TYPE"));
        assertNull(headers.getValue("Accept"));
        // Index access keeps the given order and spelling.
        assertEquals("Authorization", headers.name(1));
        assertEquals("secret", headers.value(1));
        // toString leaves out the Authorization value.
        assertFalse(headers.toString().contains("secret"));
        Iterator pairs = headers.iterator();
        Pair first = (Pair) pairs.next();
        assertEquals("Content-Type", first.first);
        assertTrue(pairs.hasNext());
    }
}
