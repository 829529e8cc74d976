/*
 * Backs the message center screen by resolving its collaborators from ProviderRegistry at
 * construction and exposing profile settings and single-event LiveData streams to the UI. A person
 * observer, registered in init and removed in onCleared, keeps draftName and draftEmail matched to
 * the latest person. checkDraftChanged compares UI input against those drafts, and submitPerson
 * validates input before passing it on.
 */
package app.messagecenter

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import apptentive.com.android.feedback.dependencyprovider.MessageCenterModelFactory
import apptentive.com.android.feedback.engagement.EngagementContextFactory
import apptentive.com.android.feedback.message.MessageManagerFactory
import apptentive.com.android.feedback.model.MessageCenterModel
import apptentive.com.android.feedback.model.Person
import app.core.ProviderRegistry
import app.core.SingleEventLiveData
import app.interactions.InteractionType
import app.json.JsonConverter
import app.logging.Log
import app.logging.LogTags

internal class MessageCenterViewModel : ViewModel() {

    /**
     * Declared before messageCenterModel because that property's fallback reads from it, and
     * Kotlin initializes properties in declaration order; a missing provider throws here and fails
     * construction.
     */
    private val engagementContext: y2.d_2 = run {
        val provider = ProviderRegistry.providers[EngagementContextFactory::class.java]
            ?: throw IllegalArgumentException("Provider is not registered: ${EngagementContextFactory::class.java}")
        (provider.get() as EngagementContextFactory).a()
    }
    private val messageManager: d3.d_2 = run {
        val provider = ProviderRegistry.providers[MessageManagerFactory::class.java]
            ?: throw IllegalArgumentException("Provider is not registered: ${MessageManagerFactory::class.java}")
        (provider.get() as MessageManagerFactory).a()
    }
    /**
     * Any exception from the factory, including an unregistered provider, switches to the backup
     * JSON. If that also fails, the error is logged and rethrown, so the view model is never built
     * without a model.
     */
    private val messageCenterModel: MessageCenterModel = try {
        val provider = ProviderRegistry.providers[MessageCenterModelFactory::class.java]
            ?: throw IllegalArgumentException("Provider is not registered: ${MessageCenterModelFactory::class.java}")
        (provider.get() as MessageCenterModelFactory).a()
    } catch (exception: Exception) {
        // Fall back to the interaction backed up in shared preferences
        val context = engagementContext.d()
        Log.w(LogTags.messageCenter, "Error creating ViewModel. Attempting backup.")
        try {
            val json = context.getSharedPreferences("APPTENTIVE", Context.MODE_PRIVATE)
                .getString("interaction_backup", null) ?: ""
            JsonConverter.fromJson(json, MessageCenterModel::class.java) as MessageCenterModel
        } catch (backupException: Exception) {
            Log.e(LogTags.messageCenter, "Error creating ViewModel. Backup failed.", backupException)
            throw backupException
        }
    }

    var draftName: String = ""
    var draftEmail: String = ""

    private val invalidInputState = SingleEventLiveData<Boolean>()
    val invalidInput: LiveData<Boolean> = invalidInputState

    private val personState = SingleEventLiveData<Person?>()
    val person: LiveData<Person?> = personState

    private val draftChangedState = SingleEventLiveData<Boolean>()
    val draftChanged: LiveData<Boolean> = draftChangedState

    val isProfileVerified: Boolean
        get() = messageCenterModel.profile?.d() == true

    /**
     * These are read once at construction, unlike isProfileVerified, which re-reads the profile on
     * each access. Each falls back to an empty string when the profile or its part is null.
     */
    val profileName = messageCenterModel.profile?.a()?.d() ?: ""
    val profileEmail = messageCenterModel.profile?.a()?.c() ?: ""
    val profileHint = messageCenterModel.profile?.a()?.b() ?: ""
    val profileId = messageCenterModel.profile?.a()?.a() ?: ""

    /**
     * Resets the drafts to the new person's name and email, with nulls giving empty strings, so
     * later checkDraftChanged calls measure edits against the latest person.
     */
    private val personObserver: (Person?) -> Unit = {
        personState.postEvent(it)
        draftName = it?.name ?: ""
        draftEmail = it?.email ?: ""
    }

    /**
     * Must stay below personObserver's declaration, because initializers run in textual order and
     * the observer would not yet be assigned.
     */
    init {
        messageManager.o().observe(personObserver)
    }

    override fun onCleared() {
        messageManager.o().removeObserver(personObserver)
        super.onCleared()
    }

    /**
     * Valid input clears the changed flag; invalid input only emits true, and nothing here emits
     * false on invalidInput.
     */
    fun submitPerson(name: String, email: String) {
        if (Validator.isEmailValid(email, messageCenterModel)) {
            messageManager.E(name, email)
            draftChangedState.setEvent(false)
        } else {
            invalidInputState.setEvent(true)
        }
    }

    /**
     * Example: with draftName "Ann" and draftEmail "", calling with "Ann" and "x" posts true,
     * while "Ann" and "" posts false.
     */
    fun checkDraftChanged(name: String, email: String) {
        draftChangedState.postEvent(draftName != name || draftEmail != email)
    }

    fun logInteraction(event: String, data: Map<String, Any>?) {
        // The engagement call runs inside the lambda passed to engagementContext.f().b().a, so
        // when it runs depends on that call; data may be null.
        engagementContext.f().b().a {
            engagementContext.c(
                y2.g_2.e.c(event, InteractionType.messageCenter()),
                messageCenterModel.interactionId,
                data
            )
        }
    }
}
