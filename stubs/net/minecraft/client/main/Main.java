// Stand-in for the game: loads the mod, then prints its HUD each second.
package net.minecraft.client.main;

import com.fenritix.spotiforge.Spotiforge;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {

    public static List<IGuiOverlay> load() {
        new Spotiforge();
        RegisterGuiOverlaysEvent event = new RegisterGuiOverlaysEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        return event.overlays;
    }

    public static List<String> render(List<IGuiOverlay> overlays) {
        GuiGraphics graphics = new GuiGraphics();
        // Screen size and partial tick are fixed here; the game takes them from its window and
        // frame.
        overlays.forEach(overlay -> overlay.render(new ForgeGui(), graphics, 0, 320, 240));
        return graphics.drawn;
    }

    public static void main(String[] args) throws InterruptedException {
        List<IGuiOverlay> overlays = load();
        while (true) {
            System.out.println(render(overlays));
            Thread.sleep(1000);
        }
    }
}
