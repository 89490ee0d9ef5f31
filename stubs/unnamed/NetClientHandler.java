package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's connection to the server: keeps each packet queued, in order.
 */
public class NetClientHandler {
   public final List<Object> sendQueue = new ArrayList<>();

   public void addToSendQueue(Object packet) {
      this.sendQueue.add(packet);
   }
}
