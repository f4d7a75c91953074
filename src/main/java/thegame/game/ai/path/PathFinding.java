/*
 * Base class for path searches. It holds the world, the tile manager and one result list, which
 * subclasses clear with reset, fill with addPoint and return through getPath. getCost reads the
 * tile id stored at a cell and returns that tile's path cost.
 */
package thegame.game.ai.path;

import java.awt.Point;
import java.util.ArrayList;

import thegame.game.gfx.TileManager;
import thegame.game.level.World;

public abstract class PathFinding {

  protected World world;
  private ArrayList<Point> path = new ArrayList<>();
  private TileManager tileManager;

  public PathFinding(World world, TileManager tileManager) {
    this.world = world;
    this.tileManager = tileManager;
  }

  protected final void reset() {
    path.clear();
  }

  protected final float getCost(int x, int y) {
    return tileManager.getTile(world.getField(x, y)).getPathCost();
  }

  protected final void addPoint(int x, int y) {
    path.add(new Point(x, y));
  }

  protected final ArrayList<Point> getPath() {
    return this.path;
  }

  public abstract ArrayList<Point> findPath(int xStart, int yStart,
                                            int xEnd, int yEnd);

}
