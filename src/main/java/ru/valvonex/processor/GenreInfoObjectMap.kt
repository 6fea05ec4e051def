/*
 * Maps GenreInfo, made of a Branding array, a Category, an integer id and a title, between Parcel,
 * JSON and copies, and gives it equality and hashing. Nested values go to Serializer,
 * JacksonJsoner or Copier along with their class, while id and title are handled directly. The
 * Parcel order is branding, category, id, title in both read and write. getFieldsParameter returns
 * a comma-separated list naming these fields and nested fields of category and branding.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Branding
import ru.valvonex.models.content.Category
import ru.valvonex.models.content.GenreInfo

class GenreInfoObjectMap() : ObjectMap<GenreInfo> {

    override fun getCurrentVersion(): Int {
        return -698689233;
    }

    override fun create(): Any {
        return GenreInfo();
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GenreInfo>(size);
    }

    /**
     * The order must match write, since the Parcel carries no names. Reordering one side would
     * feed bytes to the wrong field.
     */
    override fun read(`object`: Any?, jsoner: Parcel) {
        `object` as GenreInfo
        `object`.branding = Serializer.readArray(jsoner, Branding::class.java) as Array<Branding>?;
        `object`.category = Serializer.read(jsoner, Category::class.java) as Category?;
        `object`.id = jsoner.readInt();
        `object`.title = jsoner.readString();
    }

    /**
     * Each comma-separated entry starts at one of this type's fields and reaches into nested
     * objects through dots.
     */
    override fun getFieldsParameter(): String? {
        return "category.genres.icons.32,category.meta_genres.icons.32,id,title,branding.click_audit-id-link-px_audit,branding.files.content_format-url,category.genres.catalogue_count-category_id-genres_list-id-priority-title,category.id-title,category.meta_genres.catalogue_count-category_id-genres_list-id-priority-title";
    }

    /**
     * Each known key fills its own property. Any other key returns false and leaves the object
     * unchanged.
     */
    override fun read(name: String, update: Any?, jsoner: JsonParser, context: JsonNode): Boolean {
        when (name) {
            "branding" -> {
                (update as GenreInfo).branding = JacksonJsoner.readArray(jsoner, context,
                    Branding::class.java) as Array<Branding>?;
                return true;
            }
            "category" -> {
                (update as GenreInfo).category = JacksonJsoner.readObject(jsoner, context,
                    Category::class.java) as Category?;
                return true;
            }
            "id" -> {
                (update as GenreInfo).id = JacksonJsoner.tryParseInteger(jsoner);
                return true;
            }
            "title" -> {
                (update as GenreInfo).title = jsoner.getValueAsString();
                return true;
            }
        }
        return false;
    }

    override fun write(value: Any?, jsoner: Parcel) {
        `value` as GenreInfo
        Serializer.writeArray(jsoner, value.branding, Branding::class.java);
        Serializer.write(jsoner, value.category, Category::class.java);
        jsoner.writeInt(value.id);
        jsoner.writeString(value.title);
    }

    /**
     * id and title are assigned directly, while branding and category are passed through Copier
     * with their classes.
     */
    override fun clone(value: Any?): Any {
        val clone: GenreInfo = GenreInfo();
        clone.branding = Copier.cloneArray((value as GenreInfo).branding, Branding::class.java) as Array<Branding>?;
        clone.category = Copier.cloneObject(Category::class.java, (value as GenreInfo).category) as Category?;
        clone.id = (value as GenreInfo).id;
        clone.title = (value as GenreInfo).title;
        return clone;
    }

    /**
     * Checks run in field order and return at the first difference. A null branding array,
     * category or title is equal only to null.
     */
    override fun equals(one: BaseValue, another: Any?): Boolean {
        one as GenreInfo
        another as GenreInfo
        if (!(one.branding.contentEquals(another.branding))) return false;

        if (one.category != null) {
            if (one.category != another.category) return false;
        } else {
            if (another.category != null) return false;
        }

        if (one.id != another.id) return false;

        if (one.title != null) {
            if (one.title != another.title) return false;
        } else {
            if (another.title != null) return false;
        }
        return true;
    }

    /**
     * Folds in the branding content hash, the category hash, id and the title hash, using 0 for
     * each null. With everything null and id 5, the steps give 1, then 31, 961, 29796 and 923676.
     */
    override fun hashCode(value: BaseValue): Int {
        var result: Int = 1;
        `value` as GenreInfo
        result = 31 * result + (`value`.branding.contentHashCode())
        result = 31 * result + (if (`value`.category != null) `value`.category.hashCode() else 0);
        result = 31 * result + `value`.id;
        result = 31 * result + (if (`value`.title != null) `value`.title.hashCode() else 0);
        return result;
    }
}
