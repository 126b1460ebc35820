/*
 * Checks that TaskQueue gives tasks back first in, first out over a hundred offers, counts them in
 * size, gives null once empty, and refuses offers after clear.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TaskQueueTest {
    @Test
    public void tasksComeOutInOrderPastTheFirstBuffer() {
        TaskQueue queue = new TaskQueue();
        Runnable[] tasks = new Runnable[100];
        for (int i = 0; i < tasks.length; i++) {
            tasks[i] = () -> { };
            // offer reports true while the queue accepts tasks.
            assertTrue(queue.offer(tasks[i]));
        }
        assertEquals(100, queue.size());
        for (Runnable task : tasks) {
            assertSame(task, queue.poll());
        }
        assertEquals(0, queue.size());
        assertNull(queue.poll());
    }

    @Test
    public void aClearedQueueRefusesNewTasks() {
        TaskQueue queue = new TaskQueue();
        // After clear, offer gives false, even on a queue that never held a task.
        queue.clear();
        assertFalse(queue.offer(() -> { }));
    }
}
