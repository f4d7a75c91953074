/*
 * Runs a Worker by calling its tick with increasing tick numbers. The tests check which world
 * fields it clears, where it ends up and how its order queue drains.
 */
package thegame.game.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

import thegame.game.gfx.TileManager;
import thegame.game.level.World;
import thegame.game.order.DigOrder;
import thegame.game.order.MoveToOrder;
import thegame.game.order.WaitOrder;

class WorkerTest {

  private final TileManager figures = new TileManager("/resources/tiles/tiles.png", 32, 32);
  private final World world = new World(null, new TileManager("/resources/tiles/tiles.png", 16, 16));

  @Test
  void firstOrderDigsItsWayTo400And208() {
    Worker worker = new Worker(0, 0, "Bruno", 100, figures, world);
    // The 5000-tick cap ends the loop even if the order queue never empties.
    for (int tick = 0; tick < 5000 && !worker.orders.isEmpty(); tick++) {
      worker.tick(tick);
    }

    assertEquals(400, worker.getX());
    assertEquals(208, worker.getY());
    // The default orders clear a two-cell-wide corridor along rows 0 and 1, then down columns 25
    // and 26.
    for (int x = 0; x <= 25; x++) {
      assertEquals(0, world.getField(x, 0));
      assertEquals(0, world.getField(x, 1));
    }
    for (int y = 2; y <= 14; y++) {
      assertEquals(0, world.getField(25, y));
      assertEquals(0, world.getField(26, y));
    }
  }

  @Test
  void addedOrdersRunOneAfterTheOther() {
    Worker worker = new Worker(400, 208, "Bruno", 100, figures, world);
    worker.addOrder(new MoveToOrder(408, 208));
    worker.addOrder(new WaitOrder(2));
    worker.addOrder(new DigOrder(2, 30, 20));
    // After five ticks the move and wait orders are done and only the dig order remains, with
    // field (30,20) not yet cleared. Two more ticks finish the dig and empty the queue.
    for (int tick = 0; tick < 5; tick++) {
      worker.tick(tick);
    }

    assertEquals(408, worker.getX());
    assertEquals(1, worker.orders.size());
    assertNotEquals(0, world.getField(30, 20));
    worker.tick(5);
    worker.tick(6);
    assertEquals(0, world.getField(30, 20));
    assertEquals(0, worker.orders.size());
  }
}
