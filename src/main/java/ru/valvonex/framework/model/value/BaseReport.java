package ru.valvonex.framework.model.value;

import android.content.Context;

/**
 * Базовый элемент хранящий необходимую информацию для построения отчета.
 */
public abstract class BaseReport extends BaseValue {
    @Value
    public String appLog;
    @Value
    public String name;
    @Value
    public String email;
    /**
     * Уникальный идентификатор пользователя.
     */
    @Value
    public String uid;
    @Value
    public String subject;
    @Value
    public String body;
    @Value
    public int appVersion;
    /**
     * Информация о версии приложения.
     */
    @Value
    public VersionInfo versionInfo;

    /**
     * Указывает, требуется ли получить подтверждение (пользовательское) на отправку репорта.
     */
    @Value
    public volatile boolean waitForApprove = false;
    @Value
    public volatile boolean isCancelled = false;
    /**
     * Определяет, будет ли записан данный репорт в БД.
     */
    @Value
    public volatile boolean writeToDatabase = false;


    public abstract boolean needToSend();

    public abstract boolean needToBuildAppLog();

    public abstract void writeToDatabase();

    public abstract void removeFromDatabase();

    public abstract boolean fill(Context context);

    public abstract boolean build();

    /**
     * Identity equality: two reports with identical fields stay distinct, for example inside
     * collections.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }
}
