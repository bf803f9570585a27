package app.bytes;

/**
 * Grid implemented in primitive array of byte, not thread-safe, no length check
 * assume values are in the range of -128 to 127
 *
 */
public final class ByteGrid {
  public final byte[][] cells;
  public final int     width;
  public final int     height;

  public ByteGrid(int width, int height) {
    // Row-major layout: the outer index is y, so cells[y] is one row of width bytes.
    this.cells = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public byte get(int x, int y) {
    return cells[y][x];
  }

  /**
   * The int is narrowed to a byte, keeping only its low eight bits; 200 is stored as -56.
   */
  public void set(int x, int y, int value) {
    // no length check
    cells[y][x] = (byte) value;
  }

  public void setFlag(int x, int y, boolean b) {
    cells[y][x] = (byte) (b ? 1 : 0);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(width * 2 * height + 2);

    for (int y = 0; y < height; y++) {
      byte[] columns = this.cells[y];
      for (int x = 0; x < width; x++) {
        byte b = columns[x];
        String v;
        // Only 0 and 1 print as digits; any other value prints as two spaces.
        switch (b) {
          case 0: v = " 0"; break;
          case 1: v = " 1"; break;
          default: v = "  "; break;
        }
        sb.append(v);
      }
      sb.append('\n');
    }

    return sb.toString();
  }
}
