/*
 * ByteGrid stores set(x, y) at cells[y][x], narrowed to a byte, so 200 reads back as 200 - 256 =
 * -56, and its toString prints each row's flags.
 */
package app.bytes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteGridTest {

    @Test
    public void storesRowMajorNarrowedToAByteAndPrintsFlags() {
        ByteGrid grid = new ByteGrid(3, 2);
        grid.setFlag(0, 0, true);
        grid.set(2, 0, 200);
        grid.setFlag(2, 1, true);
        grid.set(1, 1, 1);
        grid.setFlag(1, 1, false);

        assertEquals(-56, grid.get(2, 0));
        assertEquals(1, grid.cells[1][2]);
        assertEquals(" 1 0  \n 0 0 1\n", grid.toString());
    }
}
