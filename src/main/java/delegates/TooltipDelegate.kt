package delegates

import androidx.fragment.app.Fragment
import com.telmera.vzctooltips.Tooltip
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * A fragment's tooltip of one kind, made by the factory class on first use and kept for the
 * fragment's life. Null while the fragment is not attached to a context.
 */
class TooltipDelegate(
    private val fragment: Fragment,
    private val factory: KClass<out Tooltip.Factory>
) : ReadOnlyProperty<Any?, Tooltip?> {

    private var tooltip: Tooltip? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Tooltip? {
        tooltip?.let { return it }
        val context = fragment.context ?: return null
        return factory.java.getDeclaredConstructor().newInstance().create(context, fragment).also { tooltip = it }
    }
}
