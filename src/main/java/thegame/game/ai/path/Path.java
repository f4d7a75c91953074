/*
 * A grid cell position with two float scores and a parent link, so nodes can chain back.
 */
package thegame.game.ai.path;

public class Path {

  public int x;
  public int y;
  public float g;
  public float f;
  public Path parent;

  public Path(int x, int y) {
    this.x = x;
    this.y = y;
  }
}
