/*
 * Runnable that dispatches on an integer code to one of several unrelated actions, casting its
 * target to the type that code expects. The actions are: notifying an image use case of a reset,
 * invalidating or closing stream edges, loading emoji support, delivering a Lottie task result to
 * its listeners, resetting a time-input presenter, and starting a messaging sync. Any other code
 * fills the local database from bundled JSON assets. Code and target are fixed at construction, so
 * an instance performs the same action each time it runs.
 */
package app.camera.internal;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import assets.AnimationState;
import logging.LottieLog;
import lottie.LottieListener;
import lottie.LottieResult;
import lottie.LottieTask;
import node.OutputNode;
import pe.quavenia.ecar.data.local.AppDatabase;
import pe.quavenia.ecar.data.local.entity.InfraccionesEntity;
import pe.quavenia.ecar.data.local.entity.UbigeoDepartamento;
import pe.quavenia.ecar.data.local.entity.UbigeoDistrito;
import pe.quavenia.ecar.data.local.entity.UbigeoProvincia;
import processing.StreamEdge;

public final class DatabaseSeedTask
    implements Runnable
{

    /**
     * Selects the branch in run; the target must be of the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int code;
    public final Object target;

    public DatabaseSeedTask(int code, Object target)
    {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch(code)
        {
        case 0:
            ((ImageUseCase)target).notifyReset();
            return;
        case 1:
        {
            StreamEdge edge = (StreamEdge)target;
            // Edges that are already closed are skipped, so only open edges are invalidated.
            if(!edge.closed)
                edge.invalidate();
            return;
        }
        case 2:
        {
            // A null map means there are no outputs and nothing is closed.
            AbstractMap outputs = ((OutputNode)target).outputs;
            if(outputs != null)
            {
                for(StreamEdge edge : (Collection<StreamEdge>)outputs.values())
                    edge.close();
            }
            return;
        }
        case 3:
            ((androidx.emoji2.text.EmojiCompat)target).load();
            return;
        case 4:
        {
            LottieTask task = (LottieTask)target;
            LottieResult result = task.result;
            if(result != null)
            {
                // A non-null value means success; otherwise the stored exception goes to the
                // failure listeners.
                Object value = result.value;
                if(value != null)
                {
                    task.notifySuccessListeners(value);
                } else
                {
                    Throwable exception = result.exception;
                    synchronized(task)
                    {
                        // Copies the listeners before calling them, so a listener that changes the
                        // task's list during onResult does not disturb this loop; the calls still
                        // run while holding the task's lock.
                        ArrayList listeners = new ArrayList<>(task.failureListeners);
                        if(listeners.isEmpty())
                        {
                            // With no failure listener the error is only logged, not thrown.
                            LottieLog.warning("Lottie encountered an error but no failure listener was added:", exception);
                        } else
                        {
                            for(LottieListener listener : (ArrayList<LottieListener>)listeners)
                                listener.onResult(exception);
                        }
                    }
                }
            }
            return;
        }
        case 6:
            ((timepicker.TimeTextInputPresenter)target).resetChecked();
            return;
        case 7:
        {
            FirebaseMessaging firebasemessaging = (FirebaseMessaging)target;
            // The sync runs only when auto-init is enabled.
            if(firebasemessaging.isAutoInitEnabled())
                firebasemessaging.startSyncIfNecessary();
            return;
        }
        default:
        {
            // Seeds the local database from the bundled JSON assets.
            Context context = (Context)target;
            // Does nothing while the database instance has not been created.
            AppDatabase database = AppDatabase.INSTANCE;
            if(database != null)
            {
                Log.d("Database", "onCreate: Base de datos creada. Insertando datos...");
                // Assets are loaded in a fixed order: departamentos, provincias, distritos, then
                // infracciones. Each file is read whole, parsed with Gson into an array, and
                // inserted one element at a time.
                String departamentosJson = AnimationState.readAsset(context, "departamentos.json");
                UbigeoDepartamento[] departamentos = new Gson().fromJson(departamentosJson, UbigeoDepartamento[].class);
                for(UbigeoDepartamento departamento : Arrays.asList(departamentos))
                    database.accountDao().insert(departamento);
                String provinciasJson = AnimationState.readAsset(context, "provincias.json");
                UbigeoProvincia[] provincias = new Gson().fromJson(provinciasJson, UbigeoProvincia[].class);
                for(UbigeoProvincia provincia : Arrays.asList(provincias))
                    database.settingsDao().insert(provincia);
                String distritosJson = AnimationState.readAsset(context, "distritos.json");
                UbigeoDistrito[] distritos = new Gson().fromJson(distritosJson, UbigeoDistrito[].class);
                for(UbigeoDistrito distrito : Arrays.asList(distritos))
                    database.reportDao().insert(distrito);
                String infraccionesJson = AnimationState.readAsset(context, "infracciones.json");
                InfraccionesEntity[] infracciones = new Gson().fromJson(infraccionesJson, InfraccionesEntity[].class);
                List<InfraccionesEntity> list = Arrays.asList(infracciones);
                // Logs the count before inserting, then one line per inserted row.
                Log.d("Database", "Insertando infracciones en la base de datos: " + list.size());
                for(InfraccionesEntity infraccionesentity : list)
                {
                    database.infraccionesDao().insert(infraccionesentity);
                    Log.d("Database", (new StringBuilder()).append("Insertado: ").append(infraccionesentity).toString());
                }
            }
            return;
        }
        }
    }
}
