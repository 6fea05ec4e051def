/*
 * Maps a grid width, an overlay mode and an overlay type to a size value held as a decimal string,
 * using one flat when expression that tests all three inputs in each branch. Within the listed
 * cases the mode never changes the result; only grid and type do. Any combination the table does
 * not list yields "32".
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.uikit.utils.Grid

/**
 * Keeps static-analysis rules on method length and branch count from flagging the flat table of
 * three-way conditions below.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
public inline fun sizekey(grid: Grid, mode: VarSelectOverlay.Mode, type: VarSelectOverlay.Type): String {
	// Branches are tried top to bottom and the first match wins; no two listed branches share the
	// same mode, type and grid triple, so their order does not change any result.
	return when {
			// Narrow grid block: samsung, select, like and dislike map to "20" here, against "32"
			// on the Wide grid.
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.samsung && grid == Grid.Narrow -> "20"
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.select && grid == Grid.Narrow -> "20"
			// Avatar types differ by size on Narrow: large gives "32", medium gives "20" and small
			// gives "16".
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarLarge && grid == Grid.Narrow -> "32"
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarMedium && grid == Grid.Narrow -> "20"
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarSmall && grid == Grid.Narrow -> "16"
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.like && grid == Grid.Narrow -> "20"
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.dislike && grid == Grid.Narrow -> "20"
			// The selected block repeats the unselected values type by type, so for example
			// selectAvatarSmall on Narrow gives "16" in both modes.
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.samsung && grid == Grid.Narrow -> "20"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.select && grid == Grid.Narrow -> "20"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarLarge && grid == Grid.Narrow -> "32"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarMedium && grid == Grid.Narrow -> "20"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarSmall && grid == Grid.Narrow -> "16"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.like && grid == Grid.Narrow -> "20"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.dislike && grid == Grid.Narrow -> "20"
			// Locked also matches the other two modes; changing the value for one mode means
			// editing that mode's own branch, since no branch covers several modes.
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.samsung && grid == Grid.Narrow -> "20"
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.select && grid == Grid.Narrow -> "20"
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarLarge && grid == Grid.Narrow -> "32"
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarMedium && grid == Grid.Narrow -> "20"
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarSmall && grid == Grid.Narrow -> "16"
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.like && grid == Grid.Narrow -> "20"
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.dislike && grid == Grid.Narrow -> "20"
			// Wide grid block: for example like with Wide gives "32", while like with Narrow gives
			// "20".
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.samsung && grid == Grid.Wide -> "32"
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.select && grid == Grid.Wide -> "32"
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarLarge && grid == Grid.Wide -> "32"
			// The three avatar types keep their Narrow values on Wide ("32", "20", "16"), so only
			// the non-avatar types depend on the grid.
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarMedium && grid == Grid.Wide -> "20"
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.selectAvatarSmall && grid == Grid.Wide -> "16"
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.like && grid == Grid.Wide -> "32"
			mode == VarSelectOverlay.Mode.unselected && type == VarSelectOverlay.Type.dislike && grid == Grid.Wide -> "32"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.samsung && grid == Grid.Wide -> "32"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.select && grid == Grid.Wide -> "32"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarLarge && grid == Grid.Wide -> "32"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarMedium && grid == Grid.Wide -> "20"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.selectAvatarSmall && grid == Grid.Wide -> "16"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.like && grid == Grid.Wide -> "32"
			mode == VarSelectOverlay.Mode.selected && type == VarSelectOverlay.Type.dislike && grid == Grid.Wide -> "32"
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.samsung && grid == Grid.Wide -> "32"
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.select && grid == Grid.Wide -> "32"
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarLarge && grid == Grid.Wide -> "32"
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarMedium && grid == Grid.Wide -> "20"
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.selectAvatarSmall && grid == Grid.Wide -> "16"
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.like && grid == Grid.Wide -> "32"
			// After this branch, any unlisted mode, type or grid value falls to the else branch
			// and returns "32", with no error raised.
			mode == VarSelectOverlay.Mode.locked && type == VarSelectOverlay.Type.dislike && grid == Grid.Wide -> "32"
			else -> "32"
		}
}
