package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;
// Stand-in for FML's client setup event.
public class FMLClientSetupEvent extends Event {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        // Runs the work at once on the caller's thread, where FML defers it to the main thread.
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
