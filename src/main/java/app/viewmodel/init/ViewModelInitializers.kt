/*
 * Gathers typed initializers through addInitializer and turns the collected list into a
 * ViewModelProvider.Factory in createFactory.
 */
package app.viewmodel.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Collects view model initializers and builds a factory from them.
 */
class ViewModelInitializers {
    val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun createFactory(): ViewModelProvider.Factory {
        // The factory receives a copied array, so initializers added after this call do not reach
        // it.
        return ViewModelFactory(*initializers.toTypedArray())
    }

    fun <T: ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }
}
