package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

/**
 * Registers the NoPhotoPersonPoster group by name and description; adds no tests here.
 */
class NoPhotoPersonPosterGroup : BaseUiKitTestGroup("NoPhotoPersonPoster", "Компонент No Photo Person Poster")
