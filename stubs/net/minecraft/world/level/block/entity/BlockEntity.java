// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.neoforge.attachment.AttachmentType;

public class BlockEntity {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> type.defaultValue().get());
    }

    public <T> void setData(AttachmentType<T> type, T value) {
        attachments.put(type, value);
    }

    /**
     * Does nothing, unlike Minecraft, which marks the block for saving.
     */
    public void setChanged() {
    }
}
