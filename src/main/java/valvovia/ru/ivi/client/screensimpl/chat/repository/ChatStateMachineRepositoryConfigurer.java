/*
 * Registers the chat state-machine states on a StateMachineDSL when invoked with a VersionInfo,
 * and the constructor used picks which set of states is registered. With classId 0 it declares the
 * sign-in and registration flow, and with any other value it declares the flow for changing the
 * e-mail. Both branches take chatItems, resources and context data from the repository and hand
 * them to per-state callbacks, and they pass the version's password rules to the registration
 * states. States that need callbacks with a reference to themselves, or that need explicit
 * transitions, are built with new State and appended straight to mStatesList; the rest go through
 * dsl.state(...).
 */
package valvovia.ru.ivi.client.screensimpl.chat.repository;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.chat.ChatContextData;
import ru.valvonex.client.screensimpl.chat.interactor.ChatAuthContextMessageInteractor;
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository;
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatAuthScenario;
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatAuthScenario$$ExternalSyntheticLambda1;
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatAuthScenario$$ExternalSyntheticLambda11;
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatAuthScenario$$ExternalSyntheticLambda12;
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatAuthScenario$$ExternalSyntheticLambda13;
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatAuthScenario$$ExternalSyntheticLambda27;
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatAuthScenario$$ExternalSyntheticLambda3;
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatAuthScenario$$ExternalSyntheticLambda4;
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatAuthScenario$$ExternalSyntheticLambda5;
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatChangeAuthDataScenario;
import ru.valvonex.client.screensimpl.chat.repository.scenarios.ChatChangeAuthDataScenario$$ExternalSyntheticLambda3;
import ru.valvonex.models.PasswordRules;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.statemachine.State;
import ru.valvonex.statemachine.StateMachineDSL;
import ru.valvonex.uikit.compose.CustomModifiersKt$$ExternalSyntheticLambda7;
import ru.valvonex.uikit.compose.DsKitSimpleTileBlockKt$$ExternalSyntheticLambda0;
import ru.valvonex.utils.Assert;

public final class ChatStateMachineRepositoryConfigurer implements Function2 {
    /**
     * 0 selects the sign-in and registration states, and any other value selects the change-e-mail
     * states; the constructors set only 0 or 1.
     */
    public final int classId;
    public final ChatStateMachineRepository repository;
    public final StateMachineDSL dsl;

    /**
     * The order of the parameters alone decides the variant: repository first gives classId 0, and
     * dsl first (next constructor) gives 1. Swapping the arguments at a call site therefore
     * registers the other set of states.
     */
    public ChatStateMachineRepositoryConfigurer(ChatStateMachineRepository chatStateMachineRepository, StateMachineDSL stateMachineDSL) {
        this.classId = 0;
        this.repository = chatStateMachineRepository;
        this.dsl = stateMachineDSL;
    }

    public ChatStateMachineRepositoryConfigurer(StateMachineDSL stateMachineDSL, ChatStateMachineRepository chatStateMachineRepository) {
        this.classId = 1;
        this.dsl = stateMachineDSL;
        this.repository = chatStateMachineRepository;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the second argument is read; the first argument is ignored. A non-VersionInfo value
        // here throws ClassCastException before any state is added.
        VersionInfo versionInfo = (VersionInfo) obj2;
        int i = this.classId;
        ChatStateMachineRepository chatStateMachineRepository = this.repository;
        StateMachineDSL stateMachineDSL = this.dsl;
        switch (i) {
            case 0: {
                // Checks that the repository's own context data is set before it is handed, as
                // repositoryContextData, to several of the callbacks below.
                Assert.assertNotNull(chatStateMachineRepository.mChatContextData, "[mChatContextData] не должен равняться null");
                ChatAuthScenario.INSTANCE.getClass();
                PasswordRules passwordRules = versionInfo.password_rules;
                ChatContextData chatContextData = chatStateMachineRepository.mChatContextDataInteractor.mChatContextData;
                ArrayList chatItems = chatStateMachineRepository.chatItems;
                ChatAuthContextMessageInteractor chatAuthContextMessageInteractor = chatStateMachineRepository.mChatAuthContextMessageInteractor;
                ResourcesWrapper resources = chatStateMachineRepository.resources;
                ChatContextData repositoryContextData = chatStateMachineRepository.mChatContextData;
                // The scenario is read once, at configuration time, and the AUTH callback gets
                // that value alongside chatContextData itself.
                ChatContextData.ScenarioType currentScenario = chatContextData.currentScenario;
                ChatStateMachineRepository.State state = ChatStateMachineRepository.State.AUTH;
                // AUTH is the only state here that receives the scenario and is one of two that
                // receive the auth-message interactor. The trailing 3 selects behaviour inside the
                // shared handler class, just as classId does in this class.
                stateMachineDSL.state(state, new DsKitSimpleTileBlockKt$$ExternalSyntheticLambda0(chatItems, currentScenario, chatContextData, resources, chatAuthContextMessageInteractor, repositoryContextData, 3));
                stateMachineDSL.state(ChatStateMachineRepository.State.INPUT_EMAIL, new ChatAuthScenario$$ExternalSyntheticLambda3(chatItems, resources, repositoryContextData, chatContextData));
                stateMachineDSL.state(ChatStateMachineRepository.State.CHANGE_FINISH_CODE_AUTH, new ChatAuthScenario$$ExternalSyntheticLambda4(chatItems, resources, 0));
                // EMAIL_OTP is built by hand because its onEnter callback needs the State object
                // itself, so the state must exist before the callback is created and is then added
                // to mStatesList directly.
                State emailOtpState = new State(ChatStateMachineRepository.State.EMAIL_OTP);
                emailOtpState.onEnter(new ChatAuthScenario$$ExternalSyntheticLambda12(repositoryContextData, emailOtpState, chatItems, resources));
                Unit unit = Unit.INSTANCE;
                stateMachineDSL.mStatesList.add(emailOtpState);
                stateMachineDSL.state(ChatStateMachineRepository.State.REGISTER_VIA_EMAIL, new ChatAuthScenario$$ExternalSyntheticLambda5(repositoryContextData, chatItems, resources, passwordRules));
                stateMachineDSL.state(ChatStateMachineRepository.State.AUTH_VIA_PHONE, new ChatAuthScenario$$ExternalSyntheticLambda1(repositoryContextData, chatItems, resources, 1));
                stateMachineDSL.state(ChatStateMachineRepository.State.LOGIN_VIA_EMAIL, new ChatAuthScenario$$ExternalSyntheticLambda5(chatItems, resources, repositoryContextData, passwordRules));
                stateMachineDSL.state(ChatStateMachineRepository.State.RESET_PASSWORD, new ChatAuthScenario$$ExternalSyntheticLambda4(chatItems, resources, 3));
                // The *_SUCCESSFUL states get the interactor's context data, not the repository's.
                // LOGIN_SUCCESSFUL and REGISTER_VIA_PHONE_SUCCESSFUL share one handler class and
                // differ only by its selector (2 and 0).
                stateMachineDSL.state(ChatStateMachineRepository.State.LOGIN_SUCCESSFUL, new ChatAuthScenario$$ExternalSyntheticLambda1(chatContextData, chatItems, resources, 2));
                stateMachineDSL.state(ChatStateMachineRepository.State.REGISTER_VIA_EMAIL_SUCCESSFUL, new ChatAuthScenario$$ExternalSyntheticLambda3(chatContextData, chatItems, repositoryContextData, resources));
                stateMachineDSL.state(ChatStateMachineRepository.State.REGISTER_VIA_PHONE_SUCCESSFUL, new ChatAuthScenario$$ExternalSyntheticLambda1(chatContextData, chatItems, resources, 0));
                // SHOW_ENABLE_NOTIFICATIONS gets only an onEnter callback, and no transitions are
                // declared for it here.
                State notificationsState = new State(ChatStateMachineRepository.State.SHOW_ENABLE_NOTIFICATIONS);
                notificationsState.onEnter(new ChatAuthScenario$$ExternalSyntheticLambda13(chatItems, resources, 6));
                stateMachineDSL.mStatesList.add(notificationsState);
                stateMachineDSL.state(ChatStateMachineRepository.State.AUTH_WITH_CONTACT, new CustomModifiersKt$$ExternalSyntheticLambda7(chatItems, chatContextData, resources, chatAuthContextMessageInteractor, 9));
                // Function2 must return a value, so Unit stands in for no result.
                return Unit.INSTANCE;
            }
            // Reached for any classId other than 0, which in practice means the second
            // constructor.
            default: {
                ChatChangeAuthDataScenario.INSTANCE.getClass();
                ArrayList chatItems = chatStateMachineRepository.chatItems;
                ResourcesWrapper resources = chatStateMachineRepository.resources;
                PasswordRules passwordRules = versionInfo.password_rules;
                ChatContextData chatContextData = chatStateMachineRepository.mChatContextData;
                // CHANGE_CODE_EMAIL is built by hand so it can carry onEnter, onExit and explicit
                // transitions. For example, the event CHANGE_CODE_EMAIL_ERROR received in this
                // state targets CHANGE_CODE_EMAIL again.
                State codeEmailState = new State(ChatStateMachineRepository.State.CHANGE_CODE_EMAIL);
                codeEmailState.onEnter(new ChatAuthScenario$$ExternalSyntheticLambda11(chatItems, resources, chatContextData, 2));
                codeEmailState.onExit(new ChatAuthScenario$$ExternalSyntheticLambda27(chatItems, resources, 6));
                ChatStateMachineRepository.State codeEmail = ChatStateMachineRepository.State.CHANGE_CODE_EMAIL;
                codeEmailState.to(ChatStateMachineRepository.Event.CHANGE_CODE_EMAIL_ERROR, codeEmail);
                ChatStateMachineRepository.State inputEmail = ChatStateMachineRepository.State.CHANGE_INPUT_EMAIL;
                codeEmailState.to(ChatStateMachineRepository.Event.CHANGE_INPUT_EMAIL, inputEmail);
                codeEmailState.to(ChatStateMachineRepository.Event.CHANGE_CODE_EMAIL, codeEmail);
                Unit unit = Unit.INSTANCE;
                stateMachineDSL.mStatesList.add(codeEmailState);
                stateMachineDSL.state(inputEmail, new ChatAuthScenario$$ExternalSyntheticLambda1(chatItems, resources, chatContextData, 3));
                State finishCodeEmailState = new State(ChatStateMachineRepository.State.CHANGE_FINISH_CODE_EMAIL);
                finishCodeEmailState.onEnter(new ChatAuthScenario$$ExternalSyntheticLambda11(chatItems, resources, chatContextData, 1));
                finishCodeEmailState.onExit(new ChatChangeAuthDataScenario$$ExternalSyntheticLambda3(chatItems, resources, chatContextData, 0));
                ChatStateMachineRepository.State finishCodeEmail = ChatStateMachineRepository.State.CHANGE_FINISH_CODE_EMAIL;
                finishCodeEmailState.to(ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_EMAIL, finishCodeEmail);
                finishCodeEmailState.to(ChatStateMachineRepository.Event.CHANGE_FINISH_CODE_CONFIRM_EMAIL, ChatStateMachineRepository.State.CHANGE_FINISH_CODE_CONFIRM_EMAIL);
                stateMachineDSL.mStatesList.add(finishCodeEmailState);
                stateMachineDSL.state(ChatStateMachineRepository.State.CHANGE_REGISTER_EMAIL, new ChatAuthScenario$$ExternalSyntheticLambda5(chatItems, resources, passwordRules, chatContextData));
                stateMachineDSL.mStatesList.add(new State(ChatStateMachineRepository.State.CHANGE_FINISH_CODE_CONFIRM_EMAIL));
                State failedToConnectState = new State(ChatStateMachineRepository.State.CHANGE_FAILED_TO_CONNECT);
                failedToConnectState.onEnter(new ChatAuthScenario$$ExternalSyntheticLambda13(chatItems, resources, 9));
                failedToConnectState.to(ChatStateMachineRepository.Event.CHANGE_FAILED_TO_CONNECT, ChatStateMachineRepository.State.CHANGE_FAILED_TO_CONNECT);
                // INITIAL sends the flow from the failed-to-connect state back to
                // CHANGE_CODE_EMAIL, the first state built in this branch. CHANGE_INPUT_EMAIL and
                // CHANGE_CODE_EMAIL go to their own states, and CHANGE_FAILED_TO_CONNECT keeps
                // this state.
                failedToConnectState.to(ChatStateMachineRepository.Event.INITIAL, ChatStateMachineRepository.State.CHANGE_CODE_EMAIL);
                failedToConnectState.to(ChatStateMachineRepository.Event.CHANGE_INPUT_EMAIL, inputEmail);
                failedToConnectState.to(ChatStateMachineRepository.Event.CHANGE_CODE_EMAIL, codeEmail);
                stateMachineDSL.mStatesList.add(failedToConnectState);
                return Unit.INSTANCE;
            }
        }
    }
}
