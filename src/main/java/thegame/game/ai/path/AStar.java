/*
 * Grid A* over world cells with four-way moves. Entering a cell costs that cell's tile path cost,
 * and the heuristic is the Manhattan distance to the goal. The open queue is ordered by f, and the
 * cells already expanded or queued are tracked as "x:y" strings in two lists. On reaching the
 * goal, it follows the parent links into the inherited path list and reverses it from start to
 * goal. The returned list is the base class's single list, which the next search clears.
 */
package thegame.game.ai.path;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.PriorityQueue;

import thegame.game.gfx.TileManager;
import thegame.game.level.World;

public class AStar extends PathFinding {

  /**
   * These collections are fields reused across calls, so findPath clears them before each search.
   */
  private PriorityQueue<Path> openList;
  private ArrayList<String> closedList = new ArrayList<>();
  private ArrayList<String> addedList = new ArrayList<>();

  public AStar(World world, TileManager tileManager) {
    super(world, tileManager);
    openList = new PriorityQueue<>(1000, new Comparator<Path>() {
      @Override
      public int compare(Path o1, Path o2) {
        return (int) (o1.f - o2.f);
      }
    });
  }

  @Override
  public ArrayList<Point> findPath(int xStart, int yStart, int xEnd, int yEnd) {
    // Offsets for right, left, down and up; there are no diagonal moves.
    int[][] neighbours = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
    Path startPoint = new Path(xStart, yStart);
    this.reset();
    addedList.clear();
    closedList.clear();
    openList.clear();
    openList.add(startPoint);
    addedList.add(startPoint.x + ":" + startPoint.y);
    System.out.println(System.currentTimeMillis());
    while (!openList.isEmpty()) {
      Path current = openList.poll();
      // The goal is tested when a cell is polled, not when it is generated.
      if (current.x == xEnd && current.y == yEnd) {
        System.out.println(System.currentTimeMillis());
        // Walks from the goal back to the start, whose parent is null, so points are added goal
        // first; the reverse below puts them in start-to-goal order.
        for (Path step = current; step != null; step = step.parent) {
          addPoint(step.x, step.y);
        }
        Collections.reverse(getPath());
        return getPath();
      }
      String str = current.x + ":" + current.y;

      closedList.add(str);

      for (int i = 0; i < neighbours.length; i++) {
        int nextX = current.x + neighbours[i][0];
        int nextY = current.y + neighbours[i][1];

        // Skips cells outside the ranges 0 to width-1 and 0 to height-1.
        if (nextX < 0 || nextX >= world.getWidth()
            || nextY < 0 || nextY >= world.getHeight()) {
          continue;
        }

        str = nextX + ":" + nextY;

        if (!closedList.contains(str) && !addedList.contains(str)) {
          Path neighbour = new Path(nextX, nextY);
          neighbour.parent = current;
          neighbour.g = current.g + getCost(neighbour.x, neighbour.y);
          // For example, a neighbour at (1, 0) with g 1 and the goal at (80, 64) gets f = 1 + 79 +
          // 64 = 144.
          neighbour.f = neighbour.g + Math.abs(neighbour.x - xEnd) + Math.abs(neighbour.y - yEnd);
          openList.add(neighbour);
          addedList.add(str);
        } else {
          // For a cell already seen, if it is still queued and cheaper to reach through current,
          // the cell is removed, relinked, has f shifted by the change in g (the heuristic stays
          // the same) and is re-added. A PriorityQueue does not reorder when fields change, so the
          // remove and add are needed. The break stops iterating over the queue right after it is
          // modified.
          float g = current.g + getCost(nextX, nextY);
          for (Path queued : openList) {
            if (queued.x == nextX && queued.y == nextY && g < queued.g) {
              openList.remove(queued);
              queued.parent = current;
              queued.f += g - queued.g;
              queued.g = g;
              openList.add(queued);
              break;
            }
          }
        }
      }
    }

    // Reached only when the queue empties without finding the goal, so the path list is returned
    // still empty.
    return this.getPath();
  }
}
