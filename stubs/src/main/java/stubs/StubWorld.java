// Stand-in for the server's world (no server can be had here): keeps each block's type and
// age, and the items and orbs dropped in it.
package stubs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Lectern;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Stores only non-air blocks, keyed by coordinates, so an unset position reads as air at age 0;
 * dropped items and spawned entities share one list.
 */
public class StubWorld implements World {
    private final String name;
    private final Map<List<Integer>, BlockState> blocks = new HashMap<>();
    /** Items dropped and entities spawned, oldest first. */
    public final List<StubEntity> entities = new ArrayList<>();

    public StubWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new StubBlock(x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        StubEntity e = new StubEntity(location, item);
        entities.add(e);
        return e;
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        // The requested type is ignored: every spawned entity is the same item-less entity class,
        // whereas Bukkit creates one of that type.
        StubEntity e = new StubEntity(location, null);
        entities.add(e);
        return e;
    }

    @Override
    public String toString() {
        return "StubWorld{name=" + name + "}";
    }

    /** Growth stages of the crops; other blocks have none. */
    static int maximumAge(Material type) {
        switch (type) {
            case WHEAT: case CARROTS: case POTATOES:
                return 7;
            case BEETROOTS: case NETHER_WART:
                return 3;
            default:
                return 0;
        }
    }

    /** A block's type and age, also handed out as its block data. */
    static final class BlockState implements Ageable {
        private final Material type;
        private int age;

        BlockState(Material type, int age) {
            this.type = type;
            this.age = age;
        }

        @Override
        public Material getMaterial() {
            return type;
        }

        @Override
        public int getAge() {
            return age;
        }

        @Override
        public void setAge(int age) {
            if (age < 0 || age > getMaximumAge()) {
                throw new IllegalArgumentException("age " + age + " out of 0.." + getMaximumAge());
            }
            this.age = age;
        }

        @Override
        public int getMaximumAge() {
            return maximumAge(type);
        }
    }

    /** A live view of one position: reads and writes go to the world. */
    final class StubBlock implements Block, Lectern {
        private final int x;
        private final int y;
        private final int z;

        StubBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        private BlockState state() {
            return blocks.getOrDefault(List.of(x, y, z), new BlockState(Material.AIR, 0));
        }

        @Override
        public Material getType() {
            return state().getMaterial();
        }

        /** A newly placed block starts at age 0. */
        @Override
        public void setType(Material type) {
            setBlockData(new BlockState(type, 0));
        }

        @Override
        public BlockData getBlockData() {
            return new BlockState(getType(), state().getAge());
        }

        @Override
        public void setBlockData(BlockData data) {
            // Only block data made by this world is accepted; any other BlockData throws
            // ClassCastException, whereas Bukkit takes any.
            BlockState s = (BlockState) data;
            if (s.getMaterial() == Material.AIR) {
                blocks.remove(List.of(x, y, z));
            } else {
                blocks.put(List.of(x, y, z), new BlockState(s.getMaterial(), s.getAge()));
            }
        }

        @Override
        public Location getLocation() {
            return new Location(StubWorld.this, x, y, z);
        }

        @Override
        public World getWorld() {
            return StubWorld.this;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public int getZ() {
            return z;
        }
    }
}
