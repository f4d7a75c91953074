/*
 * Base class for units with a pixel position, hit points, a current animation Action and a
 * first-in, first-out queue of orders. Each tick runs only the first order, and when perform
 * returns true that order is dropped, so the next one starts on a later tick. The constructor
 * queues one move-and-dig order for every entity.
 */
package thegame.game.entities;

import java.util.LinkedList;

import thegame.game.gfx.TileManager;
import thegame.game.level.World;
import thegame.game.order.MoveAndDigOrder;
import thegame.game.order.Order;

public abstract class Entity {

  /**
   * The id selects the figure animation index and differs from the ordinal; for example, MOVE_UP
   * has id 3.
   */
  public enum Action {
    NONE(0),
    MOVE_UP(3),
    MOVE_DOWN(1),
    MOVE_LEFT(4),
    MOVE_RIGHT(2),
    DIG(5);

    private int id;

    Action(int id) {
      this.id = id;
    }

    public int getId() {
      return this.id;
    }
  }

  protected int x;
  protected int y;
  protected String name;
  protected int hp;
  protected int maxHp;
  protected TileManager tileManager;
  protected Action action;
  protected LinkedList<Order> orders = new LinkedList<>();
  protected World world;

  public Entity(int x, int y, String name, int maxHp, TileManager tileManager, World world) {
    this.x = x;
    this.y = y;
    this.name = name;
    this.maxHp = maxHp;
    // Hit points start at the maximum.
    hp = maxHp;
    this.tileManager = tileManager;
    this.world = world;
    orders.add(new MoveAndDigOrder(400, 208));
  }

  public void addOrder(Order order) {
    orders.add(order);
  }

  public void setAction(Action action) {
    this.action = action;
  }

  /**
   * Horizontal movement takes precedence when choosing the animation. If both deltas are zero the
   * action is left unchanged, though the position update still runs.
   */
  public void move(int dx, int dy) {
    if (dx > 0) {
      action = Action.MOVE_RIGHT;
    } else if (dx < 0) {
      action = Action.MOVE_LEFT;
    } else if (dy > 0) {
      action = Action.MOVE_DOWN;
    } else if (dy < 0) {
      action = Action.MOVE_UP;
    }
    x += dx;
    y += dy;
  }

  public void tick(int tickCount) {
    // The first order receives this entity and the world, and returning true marks it finished.
    if (!orders.isEmpty() && orders.getFirst().perform(this, world)) {
      orders.removeFirst();
    }
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

}
