/*
 * Starts in the idle action, because render reads action.getId(), and draws that action's
 * animation at its position shifted by the camera offset.
 */
package thegame.game.entities;

import java.awt.Graphics;

import thegame.game.gfx.TileManager;
import thegame.game.level.World;

public class Worker extends Entity {

  protected int exp = 0;
  protected int level = 1;

  public Worker(int x, int y, String name, int maxHp, TileManager tileManager, World world) {
    super(x, y, name, maxHp, tileManager, world);
    action = Action.NONE;
  }

  public void render(Graphics g, int offsetX, int offsetY) {
    tileManager.render(g, action.getId(), x + offsetX, y + offsetY);
  }
}
