// Stand-in for AnvilGUI (not on Maven Central): the builder the plugin calls. open shows the
// player a text prompt; the host's typed text goes to the complete handler, and a close response
// closes the prompt and runs the close handler.
package net.wesjd.anvilgui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public final class AnvilGUI {
    private static final Map<Player, AnvilGUI> OPEN = new HashMap<>();

    private final Builder builder;

    private AnvilGUI(Builder builder) {
        this.builder = builder;
    }

    /** Hands the text typed by the player to the prompt open for them; false when none is. */
    public static boolean type(Player player, String text) {
        AnvilGUI gui = OPEN.get(player);
        if (gui == null) {
            return false;
        }
        if (gui.builder.complete.apply(player, text).close) {
            OPEN.remove(player);
            player.closeInventory();
            if (gui.builder.close != null) {
                gui.builder.close.accept(player);
            }
        }
        return true;
    }

    public static final class Builder {
        private BiFunction<Player, String, Response> complete;
        private Consumer<Player> close;
        private String text = "";
        private String title = "";
        private ItemStack itemLeft;

        public Builder onComplete(BiFunction<Player, String, Response> complete) {
            this.complete = complete;
            return this;
        }

        public Builder onClose(Consumer<Player> close) {
            this.close = close;
            return this;
        }

        public Builder onLeftInputClick(Consumer<Player> click) {
            // The handler is dropped here, while AnvilGUI runs it when the left input is clicked.
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder plugin(Plugin plugin) {
            return this;
        }

        public Builder preventClose() {
            // This does nothing here, while AnvilGUI keeps the player from closing the prompt.
            return this;
        }

        public Builder itemLeft(ItemStack item) {
            this.itemLeft = item;
            return this;
        }

        /** Opens a three-slot prompt titled title, the left item named with the starting text. */
        public AnvilGUI open(Player player) {
            Inventory inv = Bukkit.createInventory(null, 3, title);
            if (itemLeft != null) {
                ItemMeta meta = itemLeft.getItemMeta();
                meta.setDisplayName(text);
                itemLeft.setItemMeta(meta);
                inv.setItem(0, itemLeft);
            }
            player.openInventory(inv);
            AnvilGUI gui = new AnvilGUI(this);
            OPEN.put(player, gui);
            return gui;
        }
    }

    /** What the prompt does after a completion. */
    public static final class Response {
        private final boolean close;

        private Response(boolean close) {
            this.close = close;
        }

        public static Response close() {
            return new Response(true);
        }
    }
}
