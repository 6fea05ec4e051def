/*
 * Picks which sized graphic the overlay icon draws from grid width, selection mode and overlay
 * type, using a when evaluated top to bottom where the first matching row wins. Rows are grouped
 * by grid, with all Narrow rows before all Wide rows, then by mode and type, giving 42 rows for
 * two grids, three modes and seven types. Locked mode always gives a lock graphic, like gives
 * heart or heartSolid, dislike gives hide, and the other types give selected; grid and type
 * together set the size suffix 16, 20 or 32. Combinations that no row covers fall to lock_32.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.generated.components.VarSelectOverlay.Mode
import ru.valvonex.uikit.generated.components.VarSelectOverlay.Type
import ru.valvonex.uikit.utils.Grid

/**
 * Иконка в зависимости от сетки, режима и типа.
 */
internal val VarSelectOverlayIconRef: (Grid, VarSelectOverlay.Mode, VarSelectOverlay.Type) -> SoleaTypedItem.SizedGraphic =
    { grid, mode, type ->
        when {
            // In the Narrow grid, samsung and select use 20-size graphics, compared with 32 in the
            // Wide grid.
            mode == Mode.unselected && type == Type.samsung && grid == Grid.Narrow -> SoleaTypedItem.selected_20
            mode == Mode.unselected && type == Type.select && grid == Grid.Narrow -> SoleaTypedItem.selected_20
            // Avatar types keep one size in both grids (Large 32, Medium 20, Small 16), so the
            // grid affects only samsung, select, like and dislike; for example, (Wide, unselected,
            // selectAvatarSmall) still yields selected_16.
            mode == Mode.unselected && type == Type.selectAvatarLarge && grid == Grid.Narrow -> SoleaTypedItem.selected_32
            mode == Mode.unselected && type == Type.selectAvatarMedium && grid == Grid.Narrow -> SoleaTypedItem.selected_20
            mode == Mode.unselected && type == Type.selectAvatarSmall && grid == Grid.Narrow -> SoleaTypedItem.selected_16
            // For like, mode chooses heart_20 when unselected and heartSolid_20 when selected.
            // Every other type draws the same graphic for unselected and selected, so for them
            // mode matters only when locked.
            mode == Mode.unselected && type == Type.like && grid == Grid.Narrow -> SoleaTypedItem.heart_20
            mode == Mode.unselected && type == Type.dislike && grid == Grid.Narrow -> SoleaTypedItem.hide_20
            mode == Mode.selected && type == Type.samsung && grid == Grid.Narrow -> SoleaTypedItem.selected_20
            mode == Mode.selected && type == Type.select && grid == Grid.Narrow -> SoleaTypedItem.selected_20
            mode == Mode.selected && type == Type.selectAvatarLarge && grid == Grid.Narrow -> SoleaTypedItem.selected_32
            mode == Mode.selected && type == Type.selectAvatarMedium && grid == Grid.Narrow -> SoleaTypedItem.selected_20
            mode == Mode.selected && type == Type.selectAvatarSmall && grid == Grid.Narrow -> SoleaTypedItem.selected_16
            mode == Mode.selected && type == Type.like && grid == Grid.Narrow -> SoleaTypedItem.heartSolid_20
            mode == Mode.selected && type == Type.dislike && grid == Grid.Narrow -> SoleaTypedItem.hide_20
            // Locked mode replaces every type's glyph with lock but keeps the size that type would
            // otherwise get in this grid; for example, like in Narrow goes from heart_20 to
            // lock_20.
            mode == Mode.locked && type == Type.samsung && grid == Grid.Narrow -> SoleaTypedItem.lock_20
            mode == Mode.locked && type == Type.select && grid == Grid.Narrow -> SoleaTypedItem.lock_20
            mode == Mode.locked && type == Type.selectAvatarLarge && grid == Grid.Narrow -> SoleaTypedItem.lock_32
            mode == Mode.locked && type == Type.selectAvatarMedium && grid == Grid.Narrow -> SoleaTypedItem.lock_20
            mode == Mode.locked && type == Type.selectAvatarSmall && grid == Grid.Narrow -> SoleaTypedItem.lock_16
            mode == Mode.locked && type == Type.like && grid == Grid.Narrow -> SoleaTypedItem.lock_20
            mode == Mode.locked && type == Type.dislike && grid == Grid.Narrow -> SoleaTypedItem.lock_20
            // Wide grid rows make the same glyph choices as Narrow, with samsung, select, like and
            // dislike stepping up to 32-size graphics.
            mode == Mode.unselected && type == Type.samsung && grid == Grid.Wide -> SoleaTypedItem.selected_32
            mode == Mode.unselected && type == Type.select && grid == Grid.Wide -> SoleaTypedItem.selected_32
            mode == Mode.unselected && type == Type.selectAvatarLarge && grid == Grid.Wide -> SoleaTypedItem.selected_32
            mode == Mode.unselected && type == Type.selectAvatarMedium && grid == Grid.Wide -> SoleaTypedItem.selected_20
            mode == Mode.unselected && type == Type.selectAvatarSmall && grid == Grid.Wide -> SoleaTypedItem.selected_16
            mode == Mode.unselected && type == Type.like && grid == Grid.Wide -> SoleaTypedItem.heart_32
            mode == Mode.unselected && type == Type.dislike && grid == Grid.Wide -> SoleaTypedItem.hide_32
            mode == Mode.selected && type == Type.samsung && grid == Grid.Wide -> SoleaTypedItem.selected_32
            mode == Mode.selected && type == Type.select && grid == Grid.Wide -> SoleaTypedItem.selected_32
            mode == Mode.selected && type == Type.selectAvatarLarge && grid == Grid.Wide -> SoleaTypedItem.selected_32
            mode == Mode.selected && type == Type.selectAvatarMedium && grid == Grid.Wide -> SoleaTypedItem.selected_20
            mode == Mode.selected && type == Type.selectAvatarSmall && grid == Grid.Wide -> SoleaTypedItem.selected_16
            // Example: (Wide, selected, like) fails every Narrow row on grid and the earlier Wide
            // rows on mode or type, then matches here and returns heartSolid_32.
            mode == Mode.selected && type == Type.like && grid == Grid.Wide -> SoleaTypedItem.heartSolid_32
            mode == Mode.selected && type == Type.dislike && grid == Grid.Wide -> SoleaTypedItem.hide_32
            mode == Mode.locked && type == Type.samsung && grid == Grid.Wide -> SoleaTypedItem.lock_32
            mode == Mode.locked && type == Type.select && grid == Grid.Wide -> SoleaTypedItem.lock_32
            mode == Mode.locked && type == Type.selectAvatarLarge && grid == Grid.Wide -> SoleaTypedItem.lock_32
            mode == Mode.locked && type == Type.selectAvatarMedium && grid == Grid.Wide -> SoleaTypedItem.lock_20
            mode == Mode.locked && type == Type.selectAvatarSmall && grid == Grid.Wide -> SoleaTypedItem.lock_16
            mode == Mode.locked && type == Type.like && grid == Grid.Wide -> SoleaTypedItem.lock_32
            // Last listed combination. Anything unmatched, such as a value added to Grid, Mode or
            // Type without rows, gets lock_32 from the else below rather than a compile error.
            mode == Mode.locked && type == Type.dislike && grid == Grid.Wide -> SoleaTypedItem.lock_32
            else -> SoleaTypedItem.lock_32
        }
    }
